/*
 * Shows a map at a longitude and latitude passed in the intent, titled with the place name, and
 * starts an asynchronous reverse-geocode lookup for that point. If the lookup succeeds with a
 * formatted address, the camera animates closer to the point and the marker moves there. Any other
 * result code is handed to ToastFactory. The activity passes its onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy calls on to the MapView.
 */
package personal.iyuba.personalhomelibrary.ui.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.concurrent.ExecutorService;

import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.presonalhomelibrary.R2;

public class LocationCoderActivity extends BasicActivity
    implements GeocodeSearch.OnGeocodeSearchListener {

  private MapView mapView;
  private AMap aMap;
  private GeocodeSearch geocoderSearch;
  /**
   * Kept as a field so that onRegeocodeSearched can reuse the same point when it moves the camera
   * and the marker.
   */
  private LatLonPoint latLonPoint;
  private Marker regeoMarker;

  private String mLocal;

  private ExecutorService mExecutorService;

  @BindView(R2.id.iv_back) ImageView mIvBack;
  @BindView(R2.id.tv_title) TextView mTvTitle;
  @BindView(R2.id.tv_send) TextView mTvSend;

  /**
   * A static helper with parameters, distinct from Activity.getIntent(); onCreate reads the extras
   * back with the same three keys.
   */
  public static Intent getIntent(Context context, float longitude, float latitude, String local) {
    Intent intent = new Intent(context, LocationCoderActivity.class);
    intent.putExtra("longitude", longitude);
    intent.putExtra("latitude", latitude);
    intent.putExtra("local", local);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(personal.iyuba.presonalhomelibrary.R.layout.activity_location_gd_personal);
    ButterKnife.bind(this);

    mTvSend.setVisibility(View.GONE);

    mapView = (MapView) findViewById(personal.iyuba.presonalhomelibrary.R.id.map);
    // Missing coordinates read as 0.
    float longitude = getIntent().getFloatExtra("longitude", 0);
    float latitude = getIntent().getFloatExtra("latitude", 0);
    mLocal = getIntent().getStringExtra("local");

    mTvTitle.setText(mLocal);

    // The MapView gets onCreate before init() asks it for its map.
    mapView.onCreate(savedInstanceState);

    init(longitude, latitude, mLocal);

    mIvBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  private void init(float longitude, float latitude, String local) {
    // The map, zoom and marker are set up once; the marker gets its position only after a
    // successful lookup.
    if (aMap == null) {
      aMap = mapView.getMap();
      aMap.moveCamera(CameraUpdateFactory.zoomTo(20));
      regeoMarker = aMap.addMarker(setMarker());
    }
    geocoderSearch = new GeocodeSearch(this);
    geocoderSearch.setOnGeocodeSearchListener(this);

    // LatLonPoint takes latitude first, while the intent helper takes longitude first.
    latLonPoint = new LatLonPoint(latitude, longitude);
    getAddress(latLonPoint);
  }

  private MarkerOptions setMarker() {
    MarkerOptions markerOption = new MarkerOptions();
    markerOption.icon(BitmapDescriptorFactory.fromBitmap(
        BitmapFactory.decodeResource(getResources(),
            personal.iyuba.presonalhomelibrary.R.drawable.ic_location_blue)));
    return markerOption;
  }

  @Override public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    // 1000 is the AMap success code
    if (rCode == 1000) {
      // Each level is checked for null before getFormatAddress is read.
      if (result != null && result.getRegeocodeAddress() != null
          && result.getRegeocodeAddress().getFormatAddress() != null) {
        String addressName =
            result.getRegeocodeAddress().getFormatAddress() + "附近";
        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 23));
        regeoMarker.setPosition(latLng);
      }
    } else {
      ToastFactory.showShort(this, rCode);
    }
  }

  /**
   * getAddress only makes reverse queries, so forward-geocode results never arrive here.
   */
  @Override public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

  }

  /**
   * 响应逆地理编码
   */
  public void getAddress(final LatLonPoint latLonPoint) {
    // 200 is the search radius around the point; the answer comes later in onRegeocodeSearched.
    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
    geocoderSearch.getFromLocationAsyn(query);
  }

  @Override protected void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
    mapView.onPause();
  }

  @Override protected void onSaveInstanceState(Bundle outState){
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The MapView is destroyed along with the activity, after super.onDestroy().
    mapView.onDestroy();

    if (mExecutorService != null) {
      mExecutorService.shutdownNow();
    }
  }
}
