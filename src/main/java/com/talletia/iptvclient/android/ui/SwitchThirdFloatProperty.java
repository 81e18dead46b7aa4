package com.talletia.iptvclient.android.ui;

import android.util.Property;

class SwitchThirdFloatProperty extends Property<ShSwitchView, Float>
{

    SwitchThirdFloatProperty(ShSwitchView shswitchview, Class class1, String s)
    {
        super(class1, s);
        view = shswitchview;
    }

    /**
     * Writes through setThirdFloat on the view passed in. The stored view field is not used by
     * either accessor.
     */
    @Override
    public void set(ShSwitchView shswitchview, Float float1)
    {
        shswitchview.setThirdFloat(float1.floatValue());
    }

    @Override
    public Float get(ShSwitchView shswitchview)
    {
        return Float.valueOf(shswitchview.getThirdFloat());
    }

    final ShSwitchView view;
}
