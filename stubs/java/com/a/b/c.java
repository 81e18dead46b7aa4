/* Stand-in for the (obfuscated) named-property class of an animation library that the app's switch
   view uses; written from its subclasses in ui/Switch*FloatProperty. */
package com.a.b;

/** A named property of type V on objects of type T: a(obj, value) sets it, a(obj) reads it. */
public abstract class c<T, V> {
    private final Class<V> type;
    private final String name;

    public c(Class<V> type, String name) {
        this.type = type;
        this.name = name;
    }

    public abstract void a(T object, V value);

    public abstract V a(T object);
}
