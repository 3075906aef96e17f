/*
 * Lists the Bluetooth devices already bonded to the default adapter, one row per device showing
 * its name and address. When a row is tapped, the activity returns that device's address to its
 * caller as a result extra. onCreate fills the display adapter and a parallel address list in the
 * same order.
 */
package com.example.iotcloudapp;

import java.util.ArrayList;

import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class DeviceListActivity extends ListActivity {
	public static final String DEVICE_ADDRESS = "device_address";
	private ArrayList<String> addresses = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayAdapter<String> devices = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
			devices.add(device.getName() + "\n" + device.getAddress());
			addresses.add(device.getAddress());
		}
		setListAdapter(devices);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent();
		// The position indexes addresses directly because both lists were filled in one loop. If
		// the user backs out instead, no result is set here.
		intent.putExtra(DEVICE_ADDRESS, addresses.get(position));
		setResult(RESULT_OK, intent);
		finish();
	}
}
