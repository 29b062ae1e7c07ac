package com.oplus.travelengine.configdata.data;

import java.util.HashMap;

/** The rus dataBroadcastFeature config: for each payload key, the packages whose services get the data. */
public final class DataBroadcastFeature extends HashMap<String, String[]> {
}
