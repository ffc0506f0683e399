/*
 * Reads and writes key-value settings in one private SharedPreferences file named after the app's
 * package name. Each getter and putter fetches that file again from App.instance, and each write
 * commits on the calling thread.
 */
package com.obdeno.bookkeeping.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdeno.bookkeeping.App;

public class AppPreferences {

	private String packageName;
	/**
	 * Created on the first getInstance call, whose constructor reads App.instance, so App.instance
	 * must already be set by then.
	 */
	private static AppPreferences instance= null ;

	private AppPreferences(){
		packageName = App.instance.getPackageName();
	}

	public static AppPreferences getInstance() {
		if(instance== null ){
			instance = new AppPreferences();
		}
		return instance;
	}




	/**
	 * A missing key gives the empty string rather than null.
	 */
	public String getString3(String key){
		SharedPreferences sp = App.instance.getSharedPreferences(packageName, Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}

	public String getString2(String key,String defaultValue){
		SharedPreferences sp = App.instance.getSharedPreferences(packageName, Context.MODE_PRIVATE);
		return sp.getString(key, defaultValue);
	}

	/**
	 * commit() writes synchronously and blocks the caller until the value is stored; the same
	 * pattern is used by putString and putBoolean.
	 */
	public void putInt(String key,int value){
		SharedPreferences sp = App.instance.getSharedPreferences(
				packageName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key,value);
		editor.commit();
	}

	public boolean getBoolean2(String key,boolean defaultValue){
		SharedPreferences sp = App.instance.getSharedPreferences(packageName, Context.MODE_PRIVATE);
		return sp.getBoolean(key, defaultValue);
	}

	public void putString(String key,String value){
		SharedPreferences sp = App.instance.getSharedPreferences(
				packageName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key,value);
		editor.commit();
	}

	public void putBoolean(String key,boolean value){
		SharedPreferences sp = App.instance.getSharedPreferences(
				packageName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key,value);
		editor.commit();
	}
}
