/*
 * Gets one location fix with an address from the AMap location client and returns it to the
 * calling screen. onCreate starts a single request; on success the fix is kept in mLocation, its
 * address is shown and the map is centred on it, otherwise a failure text is shown. The send
 * action puts longitude, latitude and address into the result intent and finishes with RESULT_OK.
 * MapView needs the activity's lifecycle calls, so onCreate, onResume, onPause and onDestroy pass
 * them on.
 */
package personal.iyuba.personalhomelibrary.ui.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;

import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.presonalhomelibrary.R;

/**
 * Finds the user's position and hands it back to the chat as mLongitude, mLatitude and mAddress.
 */
public class LocationGDActivity extends BasicActivity {
    private TextView mTvAddress;
    private AMapLocation mLocation;
    private AMapLocationClient mLocationClient;
    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_gd_personal);
        mTvAddress = findViewById(R.id.tv_address);
        mMapView = findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // An error code of 0 marks a good fix; any other code leaves mLocation as it was,
                // which with a single request means still null.
                if (location.getErrorCode() == 0) {
                    mLocation = location;
                    mTvAddress.setText(location.getAddress());
                    mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(location.getLatitude(), location.getLongitude()), 17));
                } else {
                    mTvAddress.setText("定位失败");
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Only one fix is asked for, so a failed attempt is not retried while this screen stays
        // open.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private void send() {
        // Sending before a good fix only toasts and keeps the screen open; the caller gets no
        // result.
        if (mLocation == null) {
            ToastFactory.showShort(this, "还没有定位到您的位置");
            return;
        }
        Intent data = new Intent();
        // Coordinates go out as strings: a longitude of 116.4 becomes "116.4", so the caller must
        // read them with getStringExtra.
        data.putExtra("mLongitude", String.valueOf(mLocation.getLongitude()));
        data.putExtra("mLatitude", String.valueOf(mLocation.getLatitude()));
        data.putExtra("mAddress", mLocation.getAddress());
        setResult(RESULT_OK, data);
        finish();
    }
}
