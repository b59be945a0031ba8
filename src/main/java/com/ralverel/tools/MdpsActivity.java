/*
 * Shows a two-pane colour palette browser: a left list of base colours and a right list of their
 * shades, with each row painted in its own colour. initializeLogic parses a delimited string of
 * base colours into colorItems and preloads the first colour's shades into shadeItems. The click
 * handler set up in initialize then replaces shadeItems with the palette of the tapped colour.
 * Both adapters read rows as string-keyed maps and paint their backgrounds through _setRippleb,
 * and selectedPosition is shared: the click handler writes it and Listview1Adapter reads it to
 * place the check mark. Long-pressing a shade row copies its hex to the clipboard and confirms it
 * with a custom toast.
 */
package com.ralverel.tools;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Activity holding the palette data, both list adapters and the view helpers they call.
 */
public class MdpsActivity extends AppCompatActivity {
	
	/**
	 * Scratch handle for the row map being built for colorItems; each parsed colour gets a new
	 * map, so afterwards it points at the last row added.
	 */
	private HashMap<String, Object> colorMap = new HashMap<>();
	/**
	 * Same role for shade rows; the click handler clears it before rebuilding, which empties the
	 * row it still points at, then clears shadeItems as well.
	 */
	private HashMap<String, Object> shadeMap = new HashMap<>();
	
	/**
	 * Base colour source text: entries are separated by ';', and each holds a label in 【】 and a
	 * hex value in 〖〗.
	 */
	private String colorList = "";
	/**
	 * Shade source text for the current colour; each entry is 【shade】marker〖#hex〗 followed by ';'.
	 * It is overwritten whenever a palette branch matches.
	 */
	private String shadeData = "";
	private String colorName = "";
	private String shadeName = "";
	private String colorHex = "";
	private String shadeHex = "";
	private String colorText = "";
	private String shadeText = "";
	
	/**
	 * Index of the chosen base colour; it starts at 0 so the check mark sits on the first colour,
	 * whose shades are preloaded. It is compared with int positions after widening.
	 */
	private double selectedPosition = 0;
	/**
	 * Hex of the tapped base colour; it decides which palette branch fills shadeItems.
	 */
	private String selectedHex = "";
	/**
	 * Rows of the left list: key "c" holds the label and key "d" the hex.
	 */
	private ArrayList<HashMap<String, Object>> colorItems = new ArrayList<>();
	/**
	 * Rows of the right list: "cc" is the shade name, "dd" the hex and "ee" the marker that picks
	 * black or white text. Listview2Adapter receives this same list and also reads it directly.
	 */
	private ArrayList<HashMap<String, Object>> shadeItems = new ArrayList<>();
	
	private LinearLayout linear5;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private ListView listview1;
	private LinearLayout linear4;
	private ListView listview2;
	private TextView textview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.mdps);
		// initialize binds the views and the click listener first, because initializeLogic fills
		// and rewraps those same views.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Looks up the layout views and installs the base colour click handler.
	 */
	private void initialize(Bundle _savedInstanceState) {
		
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		listview1 = (ListView) findViewById(R.id.listview1);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		listview2 = (ListView) findViewById(R.id.listview2);
		textview1 = (TextView) findViewById(R.id.textview1);
		
		// On a tap, marks the colour as selected, shows its label with a short pop animation and
		// rebuilds the shade list from the matching hard-coded palette.
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _param1, View _param2, final int _position, long _param4) {
					if (selectedPosition != _position) {
						selectedPosition = _position;
					}
					((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
					// Both clears run before parsing, so the new palette replaces the old one
					// instead of being appended to it.
					shadeMap.clear();
					shadeItems.clear();
					// selectedHex comes from the row's "d" value; for example, tapping the first
					// row yields "#F44336", which matches the first branch below.
					selectedHex = colorItems.get(_position).get("d").toString();
					textview1.setText(colorItems.get(_position).get("c").toString());
					// Grows the label to 1.5 times its size around its centre for 200 ms; since
					// fill-after is not set, the view returns to normal scale when the animation
					// ends.
					ScaleAnimation anim = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					anim.setInterpolator(new LinearInterpolator());
					anim.setDuration(200);
					textview1.startAnimation(anim);
					// At most one of the following branches runs, because every base hex is
					// distinct; a hex that matches none leaves shadeItems empty.
					if (selectedHex.equals("#F44336")) {
						shadeData = "【50】黑〖#FFEBEE〗;【100】黑〖#FFCDD2〗;【200】黑〖#EF9A9A〗;【300】黑〖#E57373〗;【400】白〖#EF5350〗;【500】白〖#F44336〗;【600】白〖#E53935〗;【700】白〖#D32F2F〗;【800】白〖#C62828〗;【900】白〖#B71C1C〗;【A100】黑〖#FF8A80〗;【A200】白〖#FF5252〗;【A400】白〖#FF1744〗;【A700】白〖#D50000〗";
						// Dropping the first 【 and splitting on 【 gives entries like
						// "50】黑〖#FFEBEE〗;" with the trailing ';' still attached; it is never read,
						// because only text up to 〗 is extracted.
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							// With no 【 left in the entry, indexOf returns -1 and the start
							// becomes 0, so the name here is "50".
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							// The hex sits between 〖 and 〗, for example "#FFEBEE".
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							// The marker sits between 】 and 〖; Listview2Adapter shows black text
							// for 黑 and white for anything else.
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							// The adapter is reattached and notified after every row, so the list
							// redraws once per entry and the final pass shows all fourteen shades.
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					// Same parse as the first branch, applied to this colour's fourteen shades.
					if (selectedHex.equals("#E91E63")) {
						shadeData = "【50】黑〖#FCE4EC〗;【100】黑〖#F8BBD0〗;【200】黑〖#F48FB1〗;【300】白〖#F06292〗;【400】白〖#EC407A〗;【500】白〖#E91E63〗;【600】白〖#D81B60〗;【700】白〖#C2185B〗;【800】白〖#AD1457〗;【900】白〖#880E4F〗;【A100】黑〖#FF80AB〗;【A200】白〖#FF4081〗;【A400】白〖#F50057〗;【A700】白〖#C51162〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#9C27B0")) {
						shadeData = "【50】黑〖#F3E5F5〗;【100】黑〖#E1BEE7〗;【200】黑〖#CE93D8〗;【300】白〖#BA68C8〗;【400】白〖#AB47BC〗;【500】白〖#9C27B0〗;【600】白〖#8E24AA〗;【700】白〖#7B1FA2〗;【800】白〖#6A1B9A〗;【900】白〖#4A148C〗;【A100】黑〖#EA80FC〗;【A200】白〖#E040FB〗;【A400】白〖#D500F9〗;【A700】白〖#AA00FF〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#673AB7")) {
						shadeData = "【50】黑〖#EDE7F6〗;【100】黑〖#D1C4E9〗;【200】黑〖#B39DDB〗;【300】白〖#9575CD〗;【400】白〖#7E57C2〗;【500】白〖#673AB7〗;【600】白〖#5E35B1〗;【700】白〖#512DA8〗;【800】白〖#4527A0〗;【900】白〖#311B92〗;【A100】黑〖#B388FF〗;【A200】白〖#7C4DFF〗;【A400】白〖#651FFF〗;【A700】白〖#6200EA〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#3F51B5")) {
						shadeData = "【50】黑〖#E8EAF6〗;【100】黑〖#C5CAE9〗;【200】黑〖#9FA8DA〗;【300】白〖#7986CB〗;【400】白〖#5C6BC0〗;【500】白〖#3F51B5〗;【600】白〖#3949AB〗;【700】白〖#303F9F〗;【800】白〖#283593〗;【900】白〖#1A237E〗;【A100】黑〖#8C9EFF〗;【A200】白〖#536DFE〗;【A400】白〖#3D5AFE〗;【A700】白〖#304FFE〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#2196F3")) {
						shadeData = "【50】黑〖#E3F2FD〗;【100】黑〖#BBDEFB〗;【200】黑〖#90CAF9〗;【300】黑〖#64B5F6〗;【400】黑〖#42A5F5〗;【500】白〖#2196F3〗;【600】白〖#1E88E5〗;【700】白〖#1976D2〗;【800】白〖#1565C0〗;【900】白〖#0D47A1〗;【A100】黑〖#82B1FF〗;【A200】白〖#448AFF〗;【A400】白〖#2979FF〗;【A700】白〖#2962FF〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#03A9F4")) {
						shadeData = "【50】黑〖#E1F5FE〗;【100】黑〖#B3E5FC〗;【200】黑〖#81D4FA〗;【300】黑〖#4FC3F7〗;【400】黑〖#29B6F6〗;【500】黑〖#03A9F4〗;【600】白〖#039BE5〗;【700】白〖#0288D1〗;【800】白〖#0277BD〗;【900】白〖#01579B〗;【A100】黑〖#80D8FF〗;【A200】黑〖#40C4FF〗;【A400】黑〖#00B0FF〗;【A700】白〖#0091EA〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#00BCD4")) {
						shadeData = "【50】黑〖#E0F7FA〗;【100】黑〖#B2EBF2〗;【200】黑〖#80DEEA〗;【300】黑〖#4DD0E1〗;【400】黑〖#26C6DA〗;【500】黑〖#00BCD4〗;【600】黑〖#00ACC1〗;【700】白〖#0097A7〗;【800】白〖#00838F〗;【900】白〖#006064〗;【A100】黑〖#84FFFF〗;【A200】黑〖#18FFFF〗;【A400】黑〖#00E5FF〗;【A700】黑〖#00B8D4〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#009688")) {
						shadeData = "【50】黑〖#E0F2F1〗;【100】黑〖#B2DFDB〗;【200】黑〖#80CBC4〗;【300】黑〖#4DB6AC〗;【400】黑〖#26A69A〗;【500】白〖#009688〗;【600】白〖#00897B〗;【700】白〖#00796B〗;【800】白〖#00695C〗;【900】白〖#004D40〗;【A100】黑〖#A7FFEB〗;【A200】黑〖#64FFDA〗;【A400】黑〖#1DE9B6〗;【A700】黑〖#00BFA5〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#4CAF50")) {
						shadeData = "【50】黑〖#E8F5E9〗;【100】黑〖#C8E6C9〗;【200】黑〖#A5D6A7〗;【300】黑〖#81C784〗;【400】黑〖#66BB6A〗;【500】黑〖#4CAF50〗;【600】白〖#43A047〗;【700】白〖#388E3C〗;【800】白〖#2E7D32〗;【900】白〖#1B5E20〗;【A100】黑〖#B9F6CA〗;【A200】黑〖#69F0AE〗;【A400】黑〖#00E676〗;【A700】黑〖#00C853〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#8BC34A")) {
						shadeData = "【50】黑〖#F1F8E9〗;【100】黑〖#DCEDC8〗;【200】黑〖#C5E1A5〗;【300】黑〖#AED581〗;【400】黑〖#9CCC65〗;【500】黑〖#8BC34A〗;【600】黑〖#7CB342〗;【700】白〖#689F38〗;【800】白〖#558B2F〗;【900】白〖#33691E〗;【A100】黑〖#CCFF90〗;【A200】黑〖#B2FF59〗;【A400】黑〖#76FF03〗;【A700】黑〖#64DD17〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#CDDC39")) {
						shadeData = "【50】黑〖#F9FBE7〗;【100】黑〖#F0F4C3〗;【200】黑〖#E6EE9C〗;【300】黑〖#DCE775〗;【400】黑〖#D4E157〗;【500】黑〖#CDDC39〗;【600】黑〖#C0CA33〗;【700】黑〖#AFB42B〗;【800】黑〖#9E9D24〗;【900】白〖#827717〗;【A100】黑〖#F4FF81〗;【A200】黑〖#EEFF41〗;【A400】黑〖#C6FF00〗;【A700】黑〖#AEEA00〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#FFEB3B")) {
						shadeData = "【50】黑〖#FFFDE7〗;【100】黑〖#FFF9C4〗;【200】黑〖#FFF59D〗;【300】黑〖#FFF176〗;【400】黑〖#FFEE58〗;【500】黑〖#FFEB3B〗;【600】黑〖#FDD835〗;【700】黑〖#FBC02D〗;【800】黑〖#F9A825〗;【900】黑〖#F57F17〗;【A100】黑〖#FFFF8D〗;【A200】黑〖#FFFF00〗;【A400】黑〖#FFEA00〗;【A700】黑〖#FFD600〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#FFC107")) {
						shadeData = "【50】黑〖#FFF8E1〗;【100】黑〖#FFECB3〗;【200】黑〖#FFE082〗;【300】黑〖#FFD54F〗;【400】黑〖#FFCA28〗;【500】黑〖#FFC107〗;【600】黑〖#FFB300〗;【700】黑〖#FFA000〗;【800】黑〖#FF8F00〗;【900】黑〖#FF6F00〗;【A100】黑〖#FFE57F〗;【A200】黑〖#FFD740〗;【A400】黑〖#FFC400〗;【A700】黑〖#FFAB00〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#FF9800")) {
						shadeData = "【50】黑〖#FFF3E0〗;【100】黑〖#FFE0B2〗;【200】黑〖#FFCC80〗;【300】黑〖#FFB74D〗;【400】黑〖#FFA726〗;【500】黑〖#FF9800〗;【600】黑〖#FB8C00〗;【700】黑〖#F57C00〗;【800】白〖#EF6C00〗;【900】白〖#E65100〗;【A100】黑〖#FFD180〗;【A200】黑〖#FFAB40〗;【A400】黑〖#FF9100〗;【A700】黑〖#FF6D00〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#FF5722")) {
						shadeData = "【50】黑〖#FBE9E7〗;【100】黑〖#FFCCBC〗;【200】黑〖#FFAB91〗;【300】黑〖#FF8A65〗;【400】黑〖#FF7043〗;【500】白〖#FF5722〗;【600】白〖#F4511E〗;【700】白〖#E64A19〗;【800】白〖#D84315〗;【900】白〖#BF360C〗;【A100】黑〖#FF9E80〗;【A200】黑〖#FF6E40〗;【A400】白〖#FF3D00〗;【A700】白〖#DD2C00〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					// Brown, grey and blue grey carry only ten shades, 50 to 900, so their lists
					// are shorter than the others.
					if (selectedHex.equals("#795548")) {
						shadeData = "【50】黑〖#EFEBE9〗;【100】黑〖#D7CCC8〗;【200】黑〖#BCAAA4〗;【300】白〖#A1887F〗;【400】白〖#8D6E63〗;【500】白〖#795548〗;【600】白〖#6D4C41〗;【700】白〖#5D4037〗;【800】白〖#4E342E〗;【900】白〖#3E2723〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#9E9E9E")) {
						shadeData = "【50】黑〖#FAFAFA〗;【100】黑〖#F5F5F5〗;【200】黑〖#EEEEEE〗;【300】黑〖#E0E0E0〗;【400】黑〖#BDBDBD〗;【500】黑〖#9E9E9E〗;【600】白〖#757575〗;【700】白〖#616161〗;【800】白〖#424242〗;【900】白〖#212121〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
					if (selectedHex.equals("#607D8B")) {
						shadeData = "【50】黑〖#ECEFF1〗;【100】黑〖#CFD8DC〗;【200】黑〖#B0BEC5〗;【300】黑〖#90A4AE〗;【400】白〖#78909C〗;【500】白〖#607D8B〗;【600】白〖#546E7A〗;【700】白〖#455A64〗;【800】白〖#37474F〗;【900】白〖#263238〗";
						for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
							String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
							String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
							String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
							shadeMap = new HashMap<>();
							shadeMap.put("cc", name);
							shadeMap.put("dd", hex);
							shadeMap.put("ee", text);
							shadeItems.add(shadeMap);
							listview2.setAdapter(new Listview2Adapter(shadeItems));
							((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
						}
					}
				}
		});
	}
	
	/**
	 * Applies the system bar styling, wraps both lists in bounce containers, sets the default
	 * label and fills both lists with the first colour's data.
	 */
	private void initializeLogic() {
		// ImmersionBar pads linear5 below the status bar, asks for dark status and navigation
		// icons over a white navigation bar, and keeps the soft keyboard hidden.
		ImmersionBar.with(this)
		.titleBar(linear5)
		.statusBarDarkFont(true, 0.2f)
		.navigationBarDarkIcon(true, 0.2f)
		.navigationBarColorInt(Color.parseColor("#ffffff"))
		.keyboardEnable(true)
		.keyboardMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
		.init();
		// The lists' own over-scroll effect is switched off because the SmartRefreshLayout
		// wrappers below supply a bounce instead.
		listview1.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		listview1.setVerticalScrollBarEnabled(false);
		listview2.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		listview2.setVerticalScrollBarEnabled(false);
		// In pure scroll mode the layout does no refreshing or loading; it only gives the wrapped
		// list an elastic over-scroll.
		SmartRefreshLayout main = new SmartRefreshLayout(MdpsActivity.this);
		 main.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		 main.setBackgroundColor(Color.WHITE);
		main.setEnablePureScrollMode(true);
		main.setEnableOverScrollBounce(true);
		 main.setEnableLoadMore(true);
		// The wrapper is added to linear2 first, then the list is detached, because a view must
		// leave its old parent before main can adopt it.
		linear2.addView(main);
		linear2.removeView(listview1);
		main.addView(listview1);
		// Same wrapping for the shade list inside linear3.
		SmartRefreshLayout main2 = new SmartRefreshLayout(MdpsActivity.this);
		 main2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		 main2.setBackgroundColor(Color.WHITE);
		main2.setEnablePureScrollMode(true);
		main2.setEnableOverScrollBounce(true);
		 main2.setEnableLoadMore(true);
		linear3.addView(main2);
		linear3.removeView(listview2);
		main2.addView(listview2);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), Typeface.NORMAL);
		// The label starts on the first colour so it agrees with selectedPosition 0 and the
		// preloaded shades.
		textview1.setText("红色/Red");
		// Each hex here equals the 500 shade of its palette, and the click handler relies on these
		// strings matching its branch conditions exactly.
		colorList = "【红色/Red】〖#F44336〗;【粉色/Pink】〖#E91E63〗;【紫色/Purple】〖#9C27B0〗;【深紫/Deep Purple】〖#673AB7〗;【靛蓝/Indigo】〖#3F51B5〗;【蓝色/Blue】〖#2196F3〗;【亮蓝/Light Blue】〖#03A9F4〗;【青色/Cyan】〖#00BCD4〗;【鸭绿/Teal】〖#009688〗;【绿色/Green】〖#4CAF50〗;【亮绿/Light Green】〖#8BC34A〗;【酸橙/Lime】〖#CDDC39〗;【黄色/Yellow】〖#FFEB3B〗;【琥珀/Amber】〖#FFC107〗;【橙色/Orange】〖#FF9800〗;【暗橙/Deep Orange】〖#FF5722〗;【棕色/Brown】〖#795548〗;【灰色/Grey】〖#9E9E9E〗;【蓝灰/Blue Grey】〖#607D8B〗";
		// Splitting on ';' gives one "【label】〖#hex〗" entry per colour, and the marker indices cut
		// out the two fields.
		for(String entries : colorList.split(";")) {
			String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
			String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
			colorMap = new HashMap<>();
			colorMap.put("c", name);
			colorMap.put("d", hex);
			colorItems.add(colorMap);
			// The adapter is reset on each pass; after the loop it shows all nineteen colours.
			listview1.setAdapter(new Listview1Adapter(colorItems));
		}
		// Each shade entry reads 【shade】text colour〖#hex〗
		shadeData = "【50】黑〖#FFEBEE〗;【100】黑〖#FFCDD2〗;【200】黑〖#EF9A9A〗;【300】黑〖#E57373〗;【400】白〖#EF5350〗;【500】白〖#F44336〗;【600】白〖#E53935〗;【700】白〖#D32F2F〗;【800】白〖#C62828〗;【900】白〖#B71C1C〗;【A100】黑〖#FF8A80〗;【A200】白〖#FF5252〗;【A400】白〖#FF1744〗;【A700】白〖#D50000〗";
		// Same parse as the click handler; it preloads the first colour's shades so the right pane
		// is filled before any tap.
		for(String entries : shadeData.substring(shadeData.indexOf("【") + 1).split("【")) {
			String name = entries.substring(entries.indexOf("【") + 1, entries.indexOf("】"));
			String hex = entries.substring(entries.indexOf("〖") + 1, entries.indexOf("〗"));
			String text = entries.substring(entries.indexOf("】") + 1, entries.indexOf("〖"));
			shadeMap = new HashMap<>();
			shadeMap.put("cc", name);
			shadeMap.put("dd", hex);
			shadeMap.put("ee", text);
			shadeItems.add(shadeMap);
			listview2.setAdapter(new Listview2Adapter(shadeItems));
		}
	}
	
	/**
	 * Only forwards to the superclass; nothing in this activity handles results.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Converts dp to pixels, rounding to the nearest pixel: 4 dp at density 2.75 gives 11.0 + 0.5
	 * = 11.5, which casts to 11.
	 */
	public int dip2Px(float dip_value){
		
		float scale= getResources().getDisplayMetrics().density;
		
		return (int) (dip_value * scale + 0.5f) ;
	}
	
	
/**
 * Adapter for the base colour list; it keeps the list it is given rather than a copy, so changes
 * to colorItems appear after notifyDataSetChanged.
 */
public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// A recycled row is reused as it is, and a new one is inflated only when _v is null.
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				// Inflated with a null parent, so the layout params on the XML root are not
				// applied.
				_view = _inflater.inflate(R.layout.mdlist, null);
			}
			
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			
			// The row's hex is used as the background with 30 dp corners and a ripple; it is set
			// on every bind because a recycled row still carries the previous row's colour.
			_setRippleb(30, _data.get(_position).get("d").toString(), linear2);
			// Shows the check only on the selected index; the else branch is needed so recycled
			// rows lose a stale check.
			if (selectedPosition == _position) {
				imageview1.setVisibility(View.VISIBLE);
			}
			else {
				imageview1.setVisibility(View.GONE);
			}
			
			return _view;
		}
	}
	

	/**
	 * Adapter for the shade list; it reads "dd" from its own list but reads the text colour and
	 * check from shadeItems, which is the list it is built with.
	 */
	public class Listview2Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.mdlista, null);
			}
			
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final TextView textview2 = (TextView) _view.findViewById(R.id.textview2);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			
			// The shade hex is used as the fill, with 8 dp corners.
			_setRippleb(8, _data.get(_position).get("dd").toString(), linear2);
			// Each bind replays a 1.5 s bounce from zero height, so rows spring open whenever they
			// scroll into view or the list is notified.
			ObjectAnimator obj = ObjectAnimator.ofFloat(linear2, "ScaleY", 0f, 1f);
			obj.setInterpolator(new BounceInterpolator());
			obj.setDuration(1500); obj.start();
			textview1.setText(_data.get(_position).get("cc").toString());
			textview2.setText(_data.get(_position).get("dd").toString());
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), Typeface.NORMAL);
			textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins.ttf"), Typeface.NORMAL);
			// Marker 黑 gives black text and a black check tint; any other marker gives white.
			if (shadeItems.get(_position).get("ee").toString().equals("黑")) {
				_ImageColor(imageview1, "#000000");
				textview1.setTextColor(Color.BLACK);
				textview2.setTextColor(Color.BLACK);
			}
			else {
				_ImageColor(imageview1, "#FFFFFF");
				textview1.setTextColor(Color.WHITE);
				textview2.setTextColor(Color.WHITE);
			}
			// The check mark appears only for shades named 500, 700 and A200; every other row
			// hides it so recycled views stay correct.
			if (shadeItems.get(_position).get("cc").toString().equals("500")) {
				imageview1.setVisibility(View.VISIBLE);
			}
			else {
				if (shadeItems.get(_position).get("cc").toString().equals("700")) {
					imageview1.setVisibility(View.VISIBLE);
				}
				else {
					if (shadeItems.get(_position).get("cc").toString().equals("A200")) {
						imageview1.setVisibility(View.VISIBLE);
					}
					else {
						imageview1.setVisibility(View.GONE);
					}
				}
			}
			// A long press copies the row's hex, for example "#FFEBEE", to the clipboard and
			// returns true, which consumes the press.
			linear2.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View _view) {
					((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", _data.get(_position).get("dd").toString()));
					// The toast shows the copied hex followed by a fixed suffix.
					_customToast(_data.get(_position).get("dd").toString().concat("复制成功"));
					return true;
				}
			});
			return _view;
		}
	}
	
	
	/**
	 * Builds a rounded ripple background: _r is the corner radius in dp, _color is the fill hex,
	 * and _view receives the drawable.
	 */
	private void _setRippleb(final double _r, final String _color, final View _view) {
		float _density = getResources().getDisplayMetrics().density;
		// Converts the radius to pixels, rounding to the nearest pixel; for example, 30 dp at
		// density 3 gives 90.5, which casts to 90.
		int _radius = (int)(_r *_density +0.5);
		// The stroke width always works out to 0 px here.
		int _stroke = (int)(0 *_density +0.5f);
				// Pressed, focused and activated map to rippc, and the empty set matches every
				// other state and maps to statec. The order matters because a ColorStateList takes
				// the first set that matches.
				int[][] stateSet = new int[][]{
					new int[] {android.R.attr.state_pressed},
					new int[] {android.R.attr.state_focused},
					new int[] {android.R.attr.state_activated},
					new int[] {}
				};
				// statec and rippc are given the same value, so every state gets the same ripple
				// colour.
				int statec = Color.parseColor("#400692ff");
				int rippc = Color.parseColor("#400692ff");
				int[] colorSet = new int[]{
					rippc,rippc,rippc,statec
				};
				ColorStateList colorStates = new ColorStateList(stateSet, colorSet);
				float[] rids = new float[]{_radius,_radius,_radius,_radius,_radius,_radius,_radius,_radius};
				// The ripple mask is a black filled rounded rectangle, so the ripple is clipped to
				// the same corners; only its shape matters, not its colour.
				RoundRectShape roundr = new RoundRectShape(rids,null,null);
				ShapeDrawable shapeD = new ShapeDrawable();
				shapeD.setShape(roundr);
				shapeD.getPaint().setColor(Color.parseColor("#000000"));
				shapeD.getPaint().setStyle(Paint.Style.FILL);
				// The content layer uses the same corner radii and is filled with _color;
				// Color.parseColor throws IllegalArgumentException on a malformed hex.
				GradientDrawable GD = new GradientDrawable();
				GD.setShape(GradientDrawable.RECTANGLE);
				GD.setCornerRadii(rids);
				GD.setColor(Color.parseColor(_color));
				GD.setStroke(_stroke, Color.parseColor("#e0e0e0"));
		 _view.setBackground(new RippleDrawable(colorStates,GD,shapeD)); 
	}
	
	
	/**
	 * Shows a short toast with a custom layout: the text goes into textview1 on a rounded panel in
	 * the primary colour.
	 */
	private void _customToast(final String _text) {
		View layout = getLayoutInflater().inflate(R.layout.toast, null);
		TextView toast_text = (TextView) layout.findViewById(R.id.textview1);
		toast_text.setText(_text);
		LinearLayout toast_linear = (LinearLayout) layout.findViewById(R.id.linear1);
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(getResources().getColor(R.color.colorPrimary));
		// Gives the panel 4 dp corners; the 0 dp stroke adds no border width.
		GG.setCornerRadius(dip2Px(4));
		GG.setStroke(dip2Px(0), Color.parseColor("#FFFFFF"));
		toast_linear.setBackground(GG);
		
		// Elevation is available only from Lollipop, so older devices skip the shadow.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { toast_linear.setElevation(dip2Px(2));
		} 
		
		final Toast toast = new Toast(getApplicationContext());toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}
	
	
	/**
	 * Tints the whole image with one colour given as a hex string.
	 */
	private void _ImageColor(final ImageView _img, final String _color) {
		_img.setColorFilter(Color.parseColor(_color));
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// A plain system toast with the given text and a short duration.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Index 0 of getLocationInWindow, the x coordinate relative to the window rather than the
		// screen.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		// Same lookup, returning index 1, the y coordinate.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The range includes both ends: min 1 and max 6 give nextInt(6), which is 0 to 5, plus 1,
		// so 1 to 6. A max below min gives a bound that is not positive, which Random rejects with
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		// Collects as doubles the positions whose checked flag is true; positions stored with a
		// false flag are skipped.
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels as an unrounded float, unlike dip2Px, which rounds to an int.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Display width in pixels from the current display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Display height in pixels from the current display metrics.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
