/*
 * Two-step order popup. Step one lists the products, sorted by fee, each with its price, its
 * rental period and an order button; tapping a button stores that product and swaps to step two,
 * whose confirm button shows the price and hands off to a payment method. The payment list holds
 * an Alipay entry first, plus a WeChat entry only when the SupportWechatPay config value is "1".
 * The small listener classes read and write the package-private fields callback, payments,
 * selectedProduct, selectedIndex and answered. showWithDim dims the host window, and dismiss
 * restores it and reports a cancel through the callback unless a button has already answered.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.common.uiframe.ConfigReader;
import com.talletia.androidsdk.service.bean.Product;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.payment.AliPayment;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;
import com.talletia.iptvclient.android.baseclient.payment.PaymentMethod;
import com.talletia.iptvclient.android.baseclient.payment.WechatPayment;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 订购的popup window
 *
 */
public class OrderPopupWindow extends PopupWindow {
    private LayoutInflater inflater;
    private View rootView;
    private Activity activity;
    private ListView productList;

    private LinearLayout stepOneLayout;

    private LinearLayout stepTwoLayout;

    private Button confirmButton;

    private ArrayList<Product> products;

    private String productName;

    /**
     * Receives code 8 with "pay canceled" from the cancel buttons and from an unanswered dismiss,
     * and is handed to the payment method on confirm.
     */
    PayCallback callback;

    /**
     * Alipay is always at index 0; WeChat, when enabled, is at index 1.
     */
    ArrayList<PaymentMethod> payments;

    /**
     * Set by showConfirmStep when an order button is tapped; read by the confirm listener.
     */
    Product selectedProduct = null;

    /**
     * Index into payments used by the confirm button; it starts at 0, the Alipay entry.
     */
    int selectedIndex = 0;

    private View anchorView;

    /** Set by the cancel and confirm buttons, which answer the callback themselves. */
    boolean answered = false;

    /**
     * 用于提供一个dimScreen 视频订购效果
     *
     * @param context 上下文
     * @param productList 可订购的产品列表
     * @param pCallback 支付结果回调
     */
    public OrderPopupWindow(Activity context, List<Product> productList, PayCallback pCallback,
        String tradeNo, String wxQRCode, String aliQRCode, String providerId,String productName) {
        super(context);
        inflater =
            (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.video_popup_common_order, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Outside touches are off, and the touch interceptor below forwards events to the content
        // view, so tapping outside does not close the order.
        setOutsideTouchable(false);
        setTouchInterceptor(new OrderPopupTouchListener(this));
        setFocusable(true);

        // 设置动画效果 //
        this.setAnimationStyle(R.style.mypopwindow_anim_bottom_up);
        this.callback = pCallback;
        this.activity = context;
        // The caller's list must be an ArrayList, or this cast throws. The list is not copied, so
        // the fee sort below reorders the caller's own list.
        this.products = (ArrayList<Product>)productList;
        this.productName = productName;
        // Sorting happens before the adapter is built, so list positions follow ascending fee.
        // Every product's fee must parse as a number here, or Double.parseDouble throws.
        sortProductsByFee();
        // 初始化支付渠道 //
        payments = new ArrayList<>();
        AliPayment alipay =
            new AliPayment(context, tradeNo, aliQRCode, providerId);
        payments.add(alipay);
        //查询是否支持微信支付
        if (TextUtils.equals(ConfigReader.getValue("SupportWechatPay"), "1")) {
            // Only reached when the config value equals "1". TextUtils.equals treats null as
            // unequal, so a missing value leaves WeChat out.
            WechatPayment wxPay = new WechatPayment(context, tradeNo, wxQRCode);
            payments.add(wxPay);
        }

        // initViews must run before bindListeners, which uses confirmButton.
        initViews();
        bindListeners();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        stepOneLayout = (LinearLayout)rootView.findViewById(R.id.order_one_step);
        stepTwoLayout = (LinearLayout)rootView.findViewById(R.id.order_two_step);
        productList = (ListView)rootView.findViewById(R.id.product_list);
        ProductAdapter adapter = new ProductAdapter(activity);
        productList.setAdapter(adapter);
        confirmButton = (Button)rootView.findViewById(R.id.step_two_btn_confirm);

        // Estimates the list height as the first row's measured height times the product count.
        // This calls getView(0), which reads products.get(0), so the product list must not be
        // empty.
        int totalHeight = 0;
        View listItem = adapter.getView(0, null, productList);
        if (listItem != null) {
            // Zero specs are MeasureSpec.UNSPECIFIED, which lets the row take its natural height.
            listItem.measure(0, 0);
            totalHeight = listItem.getMeasuredHeight() * products.size();
        }
        // The height cap is in design units before scaling: 200 in landscape, 600 in portrait.
        int maxHeight = 0;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            maxHeight = 200;
        }else{
            maxHeight = 600;
        }
        // Only a list taller than the cap is clamped. Example: rows of 80 px and 4 products give
        // 320; in landscape the list is clamped if scaleHeight(200) is below 320, and otherwise
        // keeps its own height.
        if(totalHeight > ViewStyler.scaleHeight(maxHeight)){
            ViewGroup.LayoutParams params = productList.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewStyler.scaleHeight(maxHeight);
            productList.setLayoutParams(params);
        }
        ViewStyler.scale(rootView.findViewById(R.id.order_layout));
        ViewStyler.scale(rootView.findViewById(R.id.order_one_step));
        ViewStyler.scale(rootView.findViewById(R.id.step_one_title));
        ViewStyler.scale(rootView.findViewById(R.id.step_one_line_1));
        ViewStyler.scale(rootView.findViewById(R.id.product_list));
        ViewStyler.scale(rootView.findViewById(R.id.step_one_line_2));
        ViewStyler.scale(rootView.findViewById(R.id.step_one_cancel_btn));
        ViewStyler.scale(rootView.findViewById(R.id.order_two_step));
        ViewStyler.scale(rootView.findViewById(R.id.step_two_title));
        ViewStyler.scale(rootView.findViewById(R.id.step_two_line_1));
        ViewStyler.scale(rootView.findViewById(R.id.payment_method_list));
        ViewStyler.scale(rootView.findViewById(R.id.step_two_line_2));
        ViewStyler.scale(rootView.findViewById(R.id.step_two_bottom));
        ViewStyler.scale(rootView.findViewById(R.id.step_two_btn_confirm));
        ViewStyler.scale(rootView.findViewById(R.id.step_two_line_3));
        ViewStyler.scale(rootView.findViewById(R.id.step_two_btn_cancel));
    }

    private void bindListeners() {
        Button step_one_cancel_btn = (Button)rootView.findViewById(R.id.step_one_cancel_btn);
        step_one_cancel_btn.setOnClickListener(new OrderStepOneCancelListener(this));
        confirmButton.setOnClickListener(new OrderConfirmClickListener(this));
        Button step_two_btn_cancel = (Button)rootView.findViewById(R.id.step_two_btn_cancel);
        step_two_btn_cancel.setOnClickListener(new OrderStepTwoCancelListener(this));
    }

    /**
     * Adapter over the outer products list. Each row shows the name, converted fee and period, and
     * its order button opens step two for that product.
     */
    class ProductAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ProductAdapter(Context context) {
            inflater =LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new holder is made on each call, but it is replaced by the tagged one when a
            // recycled view is passed in.
            ProductViewHolder holder = new ProductViewHolder();
            if(null == convertView){
                convertView = inflater.inflate(R.layout.common_order_product_item, null);
                holder.orderButton= (Button)convertView.findViewById(R.id.order_btn);
                holder.freeText = (TextView)convertView.findViewById(R.id.product_free);
                holder.describeText = (TextView)convertView.findViewById(R.id.product_describe);
                holder.dateText = (TextView)convertView.findViewById(R.id.product_date);

                ViewStyler.scale(holder.orderButton);
                ViewStyler.scale(holder.freeText);
                ViewStyler.scale(holder.describeText);
                ViewStyler.scale(holder.dateText);
                ViewStyler.scale(convertView.findViewById(R.id.product_unit));
                convertView.setTag(holder);
            }else{
                holder = (ProductViewHolder) convertView.getTag();
            }
            final Product product = products.get(position);
            // Purchase types "1" and "3" show the popup's own productName instead of the product's
            // name; buildDescription splits on the same two types.
            if(TextUtils.equals(product.getPurchasetype(),"1") || TextUtils.equals(product.getPurchasetype(),"3") ){
                holder.describeText.setText(productName);
            }else{
                holder.describeText.setText(product.getProductname());
            }
            // The displayed fee is the product's fee divided by this rate, read through
            // LoginHelper.decryptStatic. A value that does not parse as a float throws here.
            float times = Float.parseFloat(LoginHelper.decryptStatic("feeRate"));

            String fee = "";
            if (!TextUtils.isEmpty(product.getFee())) {
                float pfee = Float.parseFloat(product.getFee());
                // The "#0" format gives a whole number, using DecimalFormat's default half-even
                // rounding. Example: fee "1990" with a rate of 100 gives 19.9, shown as "20". An
                // empty fee leaves the text empty.
                fee = new DecimalFormat("#0").format(pfee / times);
            }
            holder.freeText.setText(fee + "");
            holder.dateText.setText(buildDescription(product.getPurchasetype(),product.getRentalterm(),product.getRentalunit()));


            // The click listener is rebound on every call, so a recycled row always orders the
            // product at its current position, with the same price string that is shown.
            final String price = fee;
            holder.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirmStep(product,price);
                }
            });
            return convertView;
        }

        /**
         * Caches the row's views in the convertView tag, so recycled rows skip findViewById.
         */
        class ProductViewHolder{
            TextView describeText;
            TextView dateText;
            TextView freeText;
            Button orderButton;
        }
    }
    public void showWithDim(View anchor) {
        anchorView = anchor;
        // The host window is dimmed to 0.5 before the popup appears.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Every exit path (both cancels, confirm and the Back key) comes through here, so the alpha is
     * always restored before the popup closes. Closed by Back, no button answered: a cancel (8).
     */
    @Override
    public void dismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        super.dismiss();
        // The buttons set answered before they call dismiss, so their own report is not doubled
        // here.
        if (!answered) {
            callback.onPayResult(8, "pay canceled");
        }
    }

    /**
     * Switches from the product list to the confirm step and fills the price into the
     * order_confirm format string.
     */
    private void showConfirmStep(Product product,String fee) {
        selectedProduct = product;
        stepOneLayout.setVisibility(View.GONE);
        stepTwoLayout.setVisibility(View.VISIBLE);
        confirmButton.setText(String.format(activity.getString(R.string.order_confirm), fee));
    }

    /**
     * Types "1" and "3" put order_descrip1 before the period. Any other type, including null, puts
     * the period before order_descrip2.
     */
    private String buildDescription(String purchaseType, String rentalTerm, String rentalUnit) {
        StringBuilder descBuilder = new StringBuilder();
        if (TextUtils.equals(purchaseType, "1") || TextUtils.equals(purchaseType, "3")) {
            descBuilder.append(activity.getString(R.string.order_descrip1));
            descBuilder.append(buildPeriodText(rentalTerm, rentalUnit));
        } else {
            descBuilder.append(buildPeriodText(rentalTerm, rentalUnit));
            descBuilder.append(activity.getString(R.string.order_descrip2));
        }
        return descBuilder.toString();
    }

    /**
     * 构建租赁周期的字符串描述
     */
    private String buildPeriodText(String rentalTerm, String rentalUnit) {
        // Each unit code picks a suffix string, and unknown or null codes fall through to
        // time_min. Units 3 and 7 convert the term, so for them it must parse as an integer.
        StringBuilder periodBuilder = new StringBuilder();
        if ("1".equals(rentalUnit)) {
            //天
            periodBuilder.append(rentalTerm).append(activity.getString(R.string.time_day));
        } else if ("2".equals(rentalUnit)) {
            //周
            periodBuilder.append(rentalTerm).append(activity.getString(R.string.time_week));
        } else if ("3".equals(rentalUnit)) {
            //月
            Integer months = Integer.valueOf(rentalTerm);
            // Months are shown as days at 30 per month: term "2" becomes "60" followed by
            // time_day.
            periodBuilder.append(String.format("%1$s", months * 30)).append(
                activity.getString(R.string.time_day));
        } else if ("4".equals(rentalUnit)) {
            //半年
            periodBuilder.append(rentalTerm).append(
                activity.getString(R.string.time_half_year));
        } else if ("5".equals(rentalUnit)) {
            //年
            periodBuilder.append(rentalTerm).append(
                activity.getString(R.string.time_year));
        } else if ("6".equals(rentalUnit)) {
            periodBuilder.append(rentalTerm).append(
                activity.getString(R.string.time_hour));
        } else if ("7".equals(rentalUnit)) {
            // Minutes become whole hours by integer division, with a minimum of 1: "90" gives 1,
            // "150" gives 2, and "30" gives 0, which is raised to 1.
            int hours = Integer.valueOf(rentalTerm) / 60;
            hours = hours < 1 ? 1 : hours;
            periodBuilder.append(String.format("%1$s", hours)).append(
                activity.getString(R.string.time_hour));
        } else if ("8".equals(rentalUnit)) {
            periodBuilder.append(rentalTerm).append(
                activity.getString(R.string.time_season));
        } else {
            periodBuilder.append(rentalTerm).append(
                activity.getString(R.string.time_min));
        }
        // Every period ends with order_descrip3, after the unit suffix.
        periodBuilder.append(activity.getString(R.string.order_descrip3));
        return periodBuilder.toString();
    }

    /**
     * 根据产品的fee进行排序
     */
    private void sortProductsByFee() {
        ProductPriceComparator productCompare = new ProductPriceComparator();
        Collections.sort(products, productCompare);
    }

    /**
     * 产品比较器。
     * 
     */
    class ProductPriceComparator implements Comparator<Product> {

        @Override
        public int compare(Product p1, Product p2) {

            return compareFee(p1, p2);
        }

        /**
         * Fees are compared as doubles, not as text, so "9.5" sorts before "10".
         */
        public int compareFee(Product p1, Product p2) {

            double price1 = Double.parseDouble(p1.getFee());
            double price2 = Double.parseDouble(p2.getFee());
            return (price1 < price2) ? -1 : 1;
        }

    }
}
