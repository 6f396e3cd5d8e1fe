/*
 * Three ad unit id strings kept as public non-final statics that any code may reassign.
 */
package com.lorsano;

public class AdUnitIds {
    public static String firstAdUnitId = "ca-app-pub-0000000000000000/1111111111";
    
    public static String secondAdUnitId = "ca-app-pub-0000000000000000/2222222222";

    public static String thirdAdUnitId = "ca-app-pub-0000000000000000/2222222222";
    
}
