// Stand-in for the StartApp SDK: serves no ad.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
