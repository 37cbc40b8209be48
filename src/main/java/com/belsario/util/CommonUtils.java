/*
 * Static helpers for the SDK level, number and date conversion, time formatting, shared-preference
 * strings, weekday labels and empty-string checks. None of them keep state, and the date helpers
 * build a fresh Calendar in the default time zone on each call.
 */
package com.belsario.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommonUtils
{
    public static int getSdkVersion()
    {
        int version = 0;
        
        try
        {
            // Parses the legacy string SDK field; a non-numeric value leaves the result at 0.
            version = Integer.valueOf(android.os.Build.VERSION.SDK);
        }
        catch(NumberFormatException ex)
        {
        }
        
        return version;
    }
    
    /**
     * Throws NumberFormatException for null or non-numeric input.
     */
    public static int toInt(final String value) {
    	
    	return Integer.parseInt(value);
    }
    
    /**
     * Month follows Calendar's zero-based numbering, so 0 is January; milliseconds are not reset
     * and keep the current instant's value.
     */
    public static long toMillis(final int year, final int month, final int date, final int hour, final int minute, final int second) {
    	
    	long result = 0;
    	
    	final Calendar calendar = Calendar.getInstance();
    	
    	if( calendar != null ) {
    		
    		calendar.set(Calendar.YEAR, year);
    		calendar.set(Calendar.MONTH, month);
    		calendar.set(Calendar.DAY_OF_MONTH, date);
    		calendar.set(Calendar.HOUR_OF_DAY, hour);
    		calendar.set(Calendar.MINUTE, minute);
    		calendar.set(Calendar.SECOND, second);
    		result = calendar.getTimeInMillis();
    	}
    	
    	return result;
    }
    
    public static String intToString(final int d ) {
    	
    	return String.valueOf(d);
    }
    
    public static String formatTime( final long millis, final String pattern){
        
    	final SimpleDateFormat format = new SimpleDateFormat(pattern);
    	
        final Calendar calendar = Calendar.getInstance();
        
        calendar.setTimeInMillis(millis);
        
        return format.format(calendar.getTime());
    }
    
    public static String getStringPref(final Context context, final String name, final int mode, final String key) {
    	
    	final SharedPreferences sp = context.getSharedPreferences( name, mode);
    	
    	return sp.getString(key, "");
    }
    
    public static Date minusDays(final Date date, final int days ) {
    	
    	final Calendar calendar = Calendar.getInstance();
    	
    	calendar.setTime(date);
    	
    	// The lenient calendar rolls a day below 1 into the prior month: March 3 minus 5 sets day
    	// -2, which becomes February 26 in a non-leap year.
    	calendar.set( Calendar.DAY_OF_MONTH, calendar.get( Calendar.DAY_OF_MONTH ) - days );
    	
    	return calendar.getTime();
    }
    
    public static boolean putStringPref(final Context context, final String name, final int mode, final String key, final String value) {
    	
    	final SharedPreferences sp = context.getSharedPreferences(name, mode);
    	final SharedPreferences.Editor editor = sp.edit();
    	
    	editor.putString(key, value);
    	
    	// commit writes synchronously and returns whether the write succeeded.
    	return editor.commit();
    }
    
    public static String getWeekdayName(final int weekday) {
    	
    	final String week[] = {"零", "一", "二", "三", "四", "五", "六", "日"};
    	
    	String result = "";
    	
    	// Valid input is 1 to 7, used directly as the array index so slot 0 goes unused; any other
    	// value yields an empty string.
    	if (weekday >= 1 && weekday <= 7) {
    		
    		result = "周" + week[weekday];
    	}
    	
        return result;
    }
    
    public static boolean isEmpty(final String str) { 
    	
        return str == null || str.length() == 0 ; 
    } 
    
}
