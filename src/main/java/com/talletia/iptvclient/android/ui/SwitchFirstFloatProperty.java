/*
 * Animatable Float property on ShSwitchView that reads and writes the first float through the
 * view's getter and setter. It acts on whichever view the animator passes in and boxes the value.
 */
package com.talletia.iptvclient.android.ui;

import android.util.Property;

class SwitchFirstFloatProperty extends Property<ShSwitchView, Float>
{

    SwitchFirstFloatProperty(ShSwitchView switchView, Class type, String name)
    {
        super(type, name);
        view = switchView;
    }

    @Override
    public void set(ShSwitchView switchView, Float value)
    {
        switchView.setFirstFloat(value.floatValue());
    }

    @Override
    public Float get(ShSwitchView switchView)
    {
        return Float.valueOf(switchView.getFirstFloat());
    }

    final ShSwitchView view;
}
