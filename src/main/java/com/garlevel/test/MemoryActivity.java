/*
 * Builds a scrolling debug screen that shows each non-recycled bitmap in the image table of the
 * Resources singleton, followed by a line with an estimated memory total. onCreate reads the table
 * once, adds one ImageView per live bitmap to a vertical LinearLayout, sums an estimate of their
 * size, then appends the total as text.
 */
package com.garlevel.test;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garlevel.gtantra.ImageLoadInfo;
import com.garlevel.util.Resources;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class MemoryActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ScrollView scrollView = new ScrollView(this);
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		long heapSize = 0;
		Hashtable hashTableImages = Resources.getInstance().getImages();
		// Keys are copied to an array so each value can be fetched by index inside the loop.
		Object []keyObj = hashTableImages.keySet().toArray();
		
		
		for (int i = 0; i < hashTableImages.keySet().size(); i++) {
			Bitmap bitmap =(Bitmap) hashTableImages.get(keyObj[i]);
			// Recycled bitmaps cannot be drawn, so they are neither shown nor counted.
			if (!bitmap.isRecycled()) {
				
				ImageView vuew = new ImageView(this);
				vuew.setImageBitmap(bitmap);
				ll.addView(vuew);
				// Counts two bytes per pixel, so a 200 by 100 bitmap adds 40000 to the total.
				heapSize += bitmap.getWidth() * bitmap.getHeight() * 2;
			}
		}
		
		TextView textView = new TextView(this);
		// Integer division by 1024 drops the remainder, so a total of 40000 is shown as 39.
		textView.setText("Heap Size     ::"+heapSize/1024+" MB");
		ll.addView(textView);
		// A ScrollView holds a single direct child, so every view is first placed in the
		// LinearLayout.
		scrollView.addView(ll);
		setContentView(scrollView);
	}
	
	
	protected void onCreateOldes(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ScrollView scrollView = new ScrollView(this);
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		Iterator<ImageLoadInfo> iterator = null;
		long heapSize = 0;
		
		while (iterator.hasNext()) {
			
			ImageLoadInfo imageLoadInfo = iterator.next();
			if (!imageLoadInfo.getImage().isRecycled()) {
				
				ImageView vuew = new ImageView(this);
				vuew.setImageBitmap(imageLoadInfo.getImage());
				ll.addView(vuew);
				heapSize += imageLoadInfo.getWidth() * imageLoadInfo.getHeight() * 2;
			}
		}
		
		ArrayList<Bitmap> imagesFullScreen = null;

		Iterator<Bitmap> iteratorFullScreenImage = imagesFullScreen.iterator();
		
		while (iteratorFullScreenImage.hasNext()) {
			Bitmap bitmap = iteratorFullScreenImage.next();
			if (!bitmap.isRecycled()) {
				ImageView vuew = new ImageView(this);
				vuew.setImageBitmap(bitmap);
				ll.addView(vuew);
				heapSize += bitmap.getWidth() * bitmap.getHeight() * 2;
			}
		}
		
		TextView textView = new TextView(this);
		textView.setText("Heap Size     ::"+heapSize/1024+" MB");
		ll.addView(textView);
		scrollView.addView(ll);
		setContentView(scrollView);
	}
	
}
