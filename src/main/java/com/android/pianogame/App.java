package com.android.pianogame;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class App extends Application
{
	/**
	 * Set in onCreate. The writers swallow every exception, and the getters return the given
	 * default on any exception. Writes use apply, so they are saved asynchronously.
	 */
	private static SharedPreferences preferences;
	
	public static void remove(String key)
	{
		try
		{
			preferences.edit().remove(key).apply();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static boolean getBoolean(String key, boolean defaultValue)
	{
		try
		{
			return preferences.getBoolean(key, defaultValue);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return defaultValue;
		}
	}

	public static int getInt(String key, int defaultValue)
	{
		try
		{
			return preferences.getInt(key, defaultValue);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return defaultValue;
		}
	}

	public static void putInt(String key, int value)
	{
		try
		{
			preferences.edit().putInt(key, value).apply();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void putBoolean(String key, boolean value)
	{
		try
		{
			preferences.edit().putBoolean(key, value).apply();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	}
}
