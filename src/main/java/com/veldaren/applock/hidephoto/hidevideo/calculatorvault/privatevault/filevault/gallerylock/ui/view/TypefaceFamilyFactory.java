package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/** Makes a Typeface from a font family object through a hidden Typeface method. */
public abstract class TypefaceFamilyFactory {
    public Class<?> fontFamilyClass;
    public Method createFromFamiliesMethod;

    public abstract Typeface createFromFamiliesWithDefault(Object fontFamily);

    /**
     * Throws NoSuchMethodException where familyClass has no such method; createFromFamiliesMethod
     * holds what this returns.
     */
    public abstract Method getCreateFromFamiliesMethod(Class<?> familyClass) throws NoSuchMethodException;
}
