package com.dorvobex.iptv.player.models;

import android.os.Parcelable;

// Base type of the items that the category, favourite, history and search lists hold
// (channels, films, series, catch-up shows); they travel in intent extras and fragment arguments.
public abstract class BaseModel implements Parcelable {
}
