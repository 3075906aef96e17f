package com.example.iotcloudapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.Button;
import android.widget.EditText;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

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
}
