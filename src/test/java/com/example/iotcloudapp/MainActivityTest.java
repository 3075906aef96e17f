/*
 * Drives MainActivity under Robolectric and checks the paired start/stop controls, device
 * selection through scanning, and the warning shown before a connection. Every scan goes through
 * connect, which builds DeviceListActivity from the intent main started, then taps a row or backs
 * out. It then feeds the result back to main.
 */
package com.example.iotcloudapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Before
	public void pairThreeDevices() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> paired = new HashSet<BluetoothDevice>();
		for (String address : new String[] {"00:00:5E:00:53:01", "00:00:5E:00:53:02", "00:00:5E:00:53:03"})
			paired.add(adapter.getRemoteDevice(address));
		// The list shows exactly these three devices, in whatever order the HashSet yields. For
		// that reason connect finds a row by address, not by index.
		shadowOf(adapter).setBondedDevices(paired);
	}

	@Test
	public void startAndStopSwitchEachNode() {
		Button[] starts = {main.b1, main.b3, main.b5, main.b7}, stops = {main.b2, main.b4, main.b6, main.b8};
		EditText[] startFields = {main.et1, main.et3, main.et5, main.et7}, stopFields = {main.et2, main.et4, main.et6, main.et8};
		for (int i = 0; i < 4; i++) {
			stops[i].performClick();
			assertEquals("off on", startFields[i].getText() + " " + stopFields[i].getText());
			assertTrue(starts[i].isEnabled());
			assertFalse(stops[i].isEnabled());
		}
		assertFalse(main.b4flag);
		assertTrue(main.b3flag);
		for (int i = 0; i < 4; i++) {
			starts[i].performClick();
			assertEquals("on off", startFields[i].getText() + " " + stopFields[i].getText());
			assertFalse(starts[i].isEnabled());
			assertTrue(stops[i].isEnabled());
		}
	}

	@Test
	public void scanConnectsTheChosenDevice() {
		// Expected flags: the first address sets window 1 only, the second sets window 2 only, and
		// the third sets both.
		connect("00:00:5E:00:53:01");
		assertTrue(main.window1conn);
		assertFalse(main.window2conn);
		connect("00:00:5E:00:53:02");
		assertFalse(main.window1conn);
		assertTrue(main.window2conn);
		connect("00:00:5E:00:53:03");
		assertTrue(main.window1conn);
		assertTrue(main.window2conn);
	}

	@Test
	public void backingOutOfTheListDisconnects() {
		connect("00:00:5E:00:53:01");
		// Backing out finishes the list without setResult, so main gets RESULT_CANCELED and a null
		// intent.
		connect(null);
		assertFalse(main.window1conn);
	}

	@Test
	public void getDataWarnsUntilWindow1IsConnected() {
		main.b9.performClick();
		Dialog warning = ShadowDialog.getLatestDialog();
		assertTrue(warning.isShowing());
		warning.findViewById(R.id.closebtn).performClick();
		assertFalse(warning.isShowing());
		// Closing the warning must not have started any activity. After connecting, the same click
		// must start DeviceListActivity for a result.
		assertNull(shadowOf(main).getNextStartedActivityForResult());
		connect("00:00:5E:00:53:01");
		main.b9.performClick();
		assertEquals(DeviceListActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	// Scan, then tap the paired device with this address in the list (or back out, for null), and hand the answer to main.
	private void connect(String address) {
		shadowOf(main).clickMenuItem(R.id.scan);
		// Fails with an exception here if main started nothing for a result.
		Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
		DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, started).setup().get();
		ListAdapter devices = list.getListAdapter();
		assertEquals(3, devices.getCount());
		for (int i = 0; i < devices.getCount(); i++)
			if (address != null && devices.getItem(i).toString().endsWith("\n" + address))
				list.getListView().performItemClick(null, i, i);
		if (address == null)
			list.onBackPressed();
		assertTrue(list.isFinishing());
		// Delivers the list's result code and intent to main as the answer to the started request.
		shadowOf(main).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
	}
}
