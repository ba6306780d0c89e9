/*
 * Tests the place picker as the address form uses it. The form's choose button must start the
 * picker for a result with code 7766, and the picker is then built from that same intent. A typed
 * search that yields one row is picked, and the picker must finish with code 8899 and pass the
 * address and coordinates back as string extras. That result is then fed back to the form to check
 * the street field and the hidden choose button.
 */
package com.willy.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.willy.app.R;
import com.willy.app.ui.activity.AddAddressActivity;
import com.willy.app.ui.activity.AddressPioGetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The place picker as the address form opens it (request 7766) and what the form reads back. */
public class AddressPoiTest extends StoreTestBase {

    @Test
    public void picksTypedAddressAtMapCentreForAddressForm() {
        login(1);
        // Longitude is passed first and latitude second, so 113.6743 must come back as poi_l0 and
        // 34.7795 as poi_la.
        locate("113.6743", "34.7795");
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        settle();
        click(form, R.id.chooseaddress);
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(7766, asked.requestCode);
        AddressPioGetActivity poi = Robolectric.buildActivity(AddressPioGetActivity.class, asked.intent).setup().get();
        settle();
        ((EditText) poi.findViewById(R.id.et_poi_search)).setText("花园路国贸中心A座");
        click(poi, R.id.gotofind);
        ListView list = (ListView) poi.findViewById(R.id.listview2);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list, 0, 0);
        assertEquals(8899, shadowOf(poi).getResultCode());
        Intent picked = shadowOf(poi).getResultIntent();
        assertTrue(picked.getStringExtra("poi_address").endsWith("花园路国贸中心A座"));
        assertEquals(34.7795, Double.parseDouble(picked.getStringExtra("poi_la")), 0.0001);
        assertEquals(113.6743, Double.parseDouble(picked.getStringExtra("poi_l0")), 0.0001);

        // receiveResult hands the picker's answer to the form's onActivityResult with the original
        // intent and code 8899, as the system would when the picker closes.
        shadowOf(form).receiveResult(asked.intent, 8899, picked);
        assertEquals(picked.getStringExtra("poi_address"), text(form, R.id.et_add_street));
        assertEquals(View.GONE, form.findViewById(R.id.chooseaddress).getVisibility());
    }
}
