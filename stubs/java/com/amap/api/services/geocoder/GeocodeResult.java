/*
 * Stand-in for AMap's search SDK (not served by a registry): the answer to a geocoding request
 * (the stand-in never makes one).
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
