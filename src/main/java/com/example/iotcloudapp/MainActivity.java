/*
 * Drives a control screen with four start/stop button pairs and a device-picker flow. Each pair's
 * click handlers write "on" and "off" into that pair's two text fields and swap which button and
 * field are enabled. The get-data button and the scan menu item both launch DeviceListActivity for
 * a result. onActivityResult then sets window1conn and window2conn from the returned address, and
 * the get-data button reads window1conn to decide between the picker and a warning dialog.
 */
package com.example.iotcloudapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class MainActivity extends ActionBarActivity {
	public boolean exitflag=false;
	
	Button  b1,b2,b3,b4,b5,b6,b7,b8,b9,b10;
	/**
	 * Each status string holds "on" or "off" and is copied into the matching text field when a
	 * button in its pair is pressed.
	 */
	public String cstatus,b1status,b2status,b3status,b4status,b5status,b6status,b7status,b8status;
	public boolean b1flag,b2flag,b3flag,b4flag,b5flag,b6flag,b7flag,b8flag;
	EditText et1,et2,et3,et4,et5,et6,et7,et8; 
	EditText  data1,data2;
	MainActivity tact;
	TextView tv1,tv2,tv3,presstext;
	String text;
	/**
	 * Request code passed with both picker launches; onActivityResult does not check it, so every
	 * returned result is handled as a picker result.
	 */
	private static final int REQUEST_CONNECT_DEVICE = 1;
	private MenuItem mMenuItemConnect;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			  
		
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);		    
		 	et1=(EditText)findViewById(R.id.NODE1);
			et2=(EditText)findViewById(R.id.Node2);
			
			et3=(EditText)findViewById(R.id.NODE3);
			et4=(EditText)findViewById(R.id.Node4);
			
			et5=(EditText)findViewById(R.id.NODE5);
			et6=(EditText)findViewById(R.id.Node6);
			
			et7=(EditText)findViewById(R.id.NODE7);
			et8=(EditText)findViewById(R.id.Node8);
			data1=(EditText)findViewById(R.id.data1);
			tv1=(TextView)findViewById(R.id.NODE1status);
			tv2=(TextView)findViewById(R.id.NODE2status);
			tv3=(TextView)findViewById(R.id.NODE3status);
			presstext=(TextView)findViewById(R.id.PRESSstat);
		   b1=(Button)findViewById(R.id.start1);
		   b2=(Button)findViewById(R.id.stop1);
		   b3=(Button)findViewById(R.id.start2);
		   b4=(Button)findViewById(R.id.stop2);

		   b5=(Button)findViewById(R.id.start3);
		   b6=(Button)findViewById(R.id.stop3);
		   b7=(Button)findViewById(R.id.start4);
		   b8=(Button)findViewById(R.id.stop4);
		
		  
		   data1=(EditText)findViewById(R.id.data1);
		   b9=(Button)findViewById(R.id.gdata);
		   
		   // Flags and status strings get their starting values here, but the text fields stay
		   // unchanged until a button in their pair is first pressed.
		   b1flag=false;
		   b2flag=false;
		   b3flag=false;
		   b4flag=false;
		   b5flag=false;
		   b6flag=false;
		   b7flag=false;
		   b8flag=false;
		   b1status="on";
		   b2status="off";
		   b3status="on";
		   b4status="off";
		   b5status="on";
		   b6status="off";
		   b7status="on";
		   b8status="off";

		   // make the data field read-only
		   data1.setKeyListener(null);
		
 
		   // The handlers come in pairs with one pattern. Pressing b1 shows "on" in et1 and "off"
		   // in et2, then disables b1 and et1 and enables b2 and et2, so only the other button of
		   // the pair can be pressed next.
		   b1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					b1flag=true;
					b2flag=false;
					b1status = "on";
					b2status="off";
					
					et1.setText(b1status);
					et2.setText(b2status);
					et1.setEnabled(false);
					et2.setEnabled(true);
					b1.setEnabled(false);
					b2.setEnabled(true);
					
				}
			});


			// Mirror of b1's handler: et2 shows "on", et1 shows "off", and b1 becomes the only
			// pressable button of the pair.
			b2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					b2flag=false;
					b1flag = true;
					b2status = "on";
					b1status="off";
					
					et2.setText(b2status);
					et1.setText(b1status);
					et2.setEnabled(false);
					et1.setEnabled(true);
					b2.setEnabled(false);
					b1.setEnabled(true);	
				}
			});


			// Same pattern for the second pair, using et3/et4 and b3/b4.
			b3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					b3flag=true;
					b4flag=false;
					b3status = "on";
					b4status="off";
					
					et3.setText(b3status);
					et4.setText(b4status);
					et3.setEnabled(false);
					et4.setEnabled(true);
					b3.setEnabled(false);
					b4.setEnabled(true);
					
				}
			});

			b4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					b4flag=false;
					b3flag = true;
					b4status = "on";
					b3status="off";


					
					et4.setText(b4status);
					et3.setText(b3status);
					et4.setEnabled(false);
					et3.setEnabled(true);
					b4.setEnabled(false);
					b3.setEnabled(true);	
				}
			});
			
			
			// Same pattern for the third pair, using et5/et6 and b5/b6.
			b5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					b5flag=true;
					b6flag=false;
					b5status = "on";
					b6status="off";
					
					et5.setText(b5status);
					et6.setText(b6status);
					et5.setEnabled(false);
					et6.setEnabled(true);
					b5.setEnabled(false);
					b6.setEnabled(true);
					
				}
			});


			b6.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					b6flag=false;
					b5flag = true;
					b6status = "on";
					b5status="off";
					
					et6.setText(b6status);
					et5.setText(b5status);
					et6.setEnabled(false);
					et5.setEnabled(true);
					b6.setEnabled(false);
					b5.setEnabled(true);	
				}
			});
			
			// Same pattern for the fourth pair, using et7/et8 and b7/b8.
			b7.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					b7flag=true;
					b8flag=false;
					b7status = "on";
					b8status="off";
					
					et7.setText(b7status);
					et8.setText(b8status);
					et7.setEnabled(false);
					et8.setEnabled(true);
					b7.setEnabled(false);
					b8.setEnabled(true);
					
				}
			});


			b8.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					b8flag=false;
					b7flag = true;
					b8status = "on";
					b7status="off";
					
					et8.setText(b8status);
					et7.setText(b7status);
					et8.setEnabled(false);
					et7.setEnabled(true);
					b8.setEnabled(false);
					b7.setEnabled(true);	
				}
			});


			
					
		b9.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// window1conn starts false and only onActivityResult sets it true. So
						// until a device is picked through the scan menu item, this button shows
						// the warning dialog rather than the picker.
						if (!window1conn) {
							showCustomAlert();
						} else 
						{
								Intent serverIntent = new Intent(
										MainActivity.this, DeviceListActivity.class);
								startActivityForResult(serverIntent,
										REQUEST_CONNECT_DEVICE);
							}
							
					}
		});

				
			   
				   
				}


 		
		
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Only the scan item launches the picker. Every other id still returns true, so the
			// event counts as handled.
			switch (item.getItemId()) {
			
			
			case R.id.scan:
			
			Intent serverIntent = new Intent(MainActivity.this,
					DeviceListActivity.class);
			startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
			return true;
		
			
			
		}
		
		return true;
	}

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.options_menu, menu);
			// Keeps a reference to the scan item once the menu is inflated.
			mMenuItemConnect = menu.findItem(R.id.scan);
			
			return true;
		}
		public boolean window1conn,window2conn;

		private void receivedata() {
		}
		
		
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
		

				// A cancelled or failed pick clears window1conn and returns before data is read,
				// leaving window2conn as it was.
				if (resultCode != Activity.RESULT_OK) {
			 
		
			 window1conn = false;
	   		
	   		return;
	   	}
	   	String address = data.getStringExtra(DeviceListActivity.DEVICE_ADDRESS);
	
	   // An empty address leaves both flags unchanged.
	   if(address.length()>0 ) {
		   
		   
 		   	 
	// One known address sets only window1conn and the other sets only window2conn. Any other
	// non-empty address sets both flags true.
	if	(address.equals("00:00:5E:00:53:01")) {
	
			window1conn = true;
			window2conn = false;
	}
	else if	(address.equals("00:00:5E:00:53:02")) {
		
		window1conn = false;
		window2conn = true;

}
	
	else 
	{
		
		window1conn = true;
		window2conn = true;

}
		
	   }
		}
	  
		public void showCustomAlert() {

			LayoutInflater li = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the dialog's setContentView gives the view its only
			// container.
			final View layout = li.inflate(R.layout.warning, null);

			// d1 is final so the anonymous close-button listener can reference it and dismiss this
			// same dialog.
			final Dialog d1 = new Dialog(this);
			d1.setContentView(layout);


			Button btnclose = (Button) layout.findViewById(R.id.closebtn);
			btnclose.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {


			d1.dismiss();
			}
			});
			// The dialog stays open until its close button is pressed.
			d1.show();
		}
			public String alertmsg;
 
		}
