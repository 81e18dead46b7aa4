/*
 * Float property for animators that maps get and set onto the second float of the ShSwitchView
 * passed in, converting between the boxed Float and the primitive value.
 */
package com.talletia.iptvclient.android.ui;

import android.util.Property;

class SwitchSecondFloatProperty extends Property<ShSwitchView, Float>
{

    SwitchSecondFloatProperty(ShSwitchView switchView, Class type, String name)
    {
        super(type, name);
        view = switchView;
    }

    @Override
    public void set(ShSwitchView switchView, Float value)
    {
        switchView.setSecondFloat(value.floatValue());
    }

    @Override
    public Float get(ShSwitchView switchView)
    {
        return Float.valueOf(switchView.getSecondFloat());
    }

    final ShSwitchView view;
}
