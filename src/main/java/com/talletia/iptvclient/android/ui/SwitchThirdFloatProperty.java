/*
 * Animatable Float property that reads and writes the third float of the ShSwitchView handed to it
 * by the animator, boxing on get and unboxing on set.
 */
package com.talletia.iptvclient.android.ui;

import android.util.Property;

class SwitchThirdFloatProperty extends Property<ShSwitchView, Float>
{

    SwitchThirdFloatProperty(ShSwitchView switchView, Class type, String name)
    {
        super(type, name);
        view = switchView;
    }

    @Override
    public void set(ShSwitchView switchView, Float value)
    {
        switchView.setThirdFloat(value.floatValue());
    }

    @Override
    public Float get(ShSwitchView switchView)
    {
        return Float.valueOf(switchView.getThirdFloat());
    }

    final ShSwitchView view;
}
