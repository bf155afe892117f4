// Stand-in for the QuickSDK channel SDK's entities (not rebuilt): keeps the values set on an entity, in order.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

abstract class Values {

    final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public String toString() {
        return values.toString();
    }
}
