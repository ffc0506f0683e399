/*
 * Gson TypeToken capturing ArrayList<AdInfoRet.BannerAdItem>, so JSON arrays deserialize into that
 * list type.
 */
package com.obdeno.bookkeeping.util;

import com.google.gson.reflect.TypeToken;
import com.obdeno.bookkeeping.bean.AdInfoRet;

import java.util.ArrayList;

final class BannerAdListToken extends TypeToken<ArrayList<AdInfoRet.BannerAdItem>> {
}
