package com.talletia.androidsdk.service.bean;

/**
 * A product the user can order: code, name, fee (in cents), purchase type ("1" per content,
 * "3" per series...) and the rental term and unit.
 */
public class Product
{
    private final String productcode;

    private final String productname;

    private final String fee;

    private final String purchasetype;

    private final String rentalterm;

    private final String rentalunit;

    public Product(String productcode, String productname, String fee, String purchasetype, String rentalterm,
            String rentalunit)
    {
        this.productcode = productcode;
        this.productname = productname;
        this.fee = fee;
        this.purchasetype = purchasetype;
        this.rentalterm = rentalterm;
        this.rentalunit = rentalunit;
    }

    public String getProductcode()
    {
        return productcode;
    }

    public String getProductname()
    {
        return productname;
    }

    public String getFee()
    {
        return fee;
    }

    public String getPurchasetype()
    {
        return purchasetype;
    }

    public String getRentalterm()
    {
        return rentalterm;
    }

    public String getRentalunit()
    {
        return rentalunit;
    }
}
