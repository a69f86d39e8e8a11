/*
 * Builds a Typeface from one font family object by calling Typeface's static
 * createFromFamiliesWithDefault through reflection, with access checks turned off.
 * getCreateFromFamiliesMethod looks up the overload that takes an array of the family class, a
 * String and two ints, and makes it accessible. createFromFamiliesWithDefault then uses the base
 * class's stored class and method: it wraps the family in a one-element array and invokes the
 * method with the sans-serif fallback and -1 for both ints.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceFamilyCreator extends TypefaceFamilyFactory {

    @Override
    public Typeface createFromFamiliesWithDefault(Object fontFamilyObject) {
        try {
            // Create an array of font family objects
            Object fontFamilyArray = Array.newInstance(fontFamilyClass, 1);
            // Add the font family object to the array
            Array.set(fontFamilyArray, 0, fontFamilyObject);
            // Call the method to create the custom Typeface
            return (Typeface) createFromFamiliesMethod.invoke(null, fontFamilyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Access or invocation failures are rethrown as an unchecked RuntimeException, so
            // callers need no checked handling.
            throw new RuntimeException(e);
        }
    }


    @Override
    public Method getCreateFromFamiliesMethod(Class<?> familyClass) throws NoSuchMethodException {
        Class intType = Integer.TYPE;
        // A throwaway one-element array is made only to obtain the array type of familyClass for
        // the lookup.
        Object familyArray = Array.newInstance(familyClass, 1);
        Class<?>[] parameterTypes = new Class[4];
        parameterTypes[0] = familyArray.getClass();
        Class stringType = String.class;
        parameterTypes[1] = stringType;
        parameterTypes[2] = intType;
        parameterTypes[3] = intType;
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", parameterTypes);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
