/*
 * Lists every installed package in a ListView and opens a bottom sheet of actions for the tapped
 * app. onCreate binds the views, then runs initializeLogic once both storage permissions are held,
 * either at once or after the permission request. initializeLogic styles the toolbar, shows a
 * progress dialog and starts loadApkData on a worker thread; that method builds AppBean records
 * and hands them to MyBaseAdapter on the UI thread. From the sheet the user can launch, uninstall
 * or inspect the app, copy its APK to external storage through backupApp and javaNioTransfer, or
 * save its icon as a PNG. The icon save shares the patha, time and imageSaved fields between the
 * click handler, a worker thread and a dialog's dismiss listener.
 */
package com.ralverel.tools;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppActivity extends AppCompatActivity {
	
	private Toolbar _toolbar;
	
	private LinearLayout linear1;
	private ListView listview1;
	
	/**
	 * Filled by loadApkData on the worker thread. The adapter keeps its own list, and refreshData
	 * copies these entries into it.
	 */
	private List<AppBean> mAppBeanList;
	private MyBaseAdapter myBaseAdapter;
	private ProgressDialog prog;
	/**
	 * Set to false before each icon save starts and to true by the save thread once the PNG is
	 * written. The progress dialog's dismiss listener then reads it to pick the success or failure
	 * toast.
	 */
	private boolean imageSaved;
	/**
	 * Path of the most recent icon file. It is built on the UI thread before the save thread
	 * starts, then used by that thread and by the media scan.
	 */
	private String patha ="";
	/**
	 * Second-resolution timestamp used in icon file names, so two saves within the same second get
	 * the same name.
	 */
	private String time ="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apk);
		initialize(savedInstanceState);
		// checkSelfPermission returns PERMISSION_DENIED when a permission is missing, so this
		// branch runs only when both storage permissions are already granted.
		if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
			initializeLogic();
		}
		else {
			// Request code 1000 is the value onRequestPermissionsResult matches to start the
			// setup.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only code 1000, the storage request from onCreate, leads to initializeLogic. Any other
		// code is ignored.
		switch (requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Binds only the views and the toolbar. It runs before the permission check, so _toolbar and
	 * listview1 already exist when initializeLogic uses them.
	 */
	private void initialize(Bundle savedInstanceState) {

		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		// setSupportActionBar was called just above, so the action bar exists here. Enabling the
		// up arrow also gives the toolbar the navigation icon that initializeLogic tints later.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				onBackPressed();
			}
		});
		
		linear1 = findViewById(R.id.linear1);
		listview1 = findViewById(R.id.listview1);
	}
	
	private void initializeLogic() {
		setTitle("应用管理");
		// Relies on the layout placing the toolbar directly inside an AppBarLayout. Any other
		// parent would make this cast throw.
		AppBarLayout appBarLayout = (AppBarLayout) _toolbar.getParent();
		appBarLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		_toolbar.setTitleTextColor(Color.parseColor("#757575"));
		_toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
		// Through ImmersionBar: a white navigation bar, dark status and navigation icons, and the
		// toolbar treated as the title bar.
		ImmersionBar.with(this).titleBar(_toolbar).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).navigationBarColorInt(Color.parseColor("#ffffff")).keyboardEnable(true).keyboardMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN).init();
		// Clearing the animator stops the AppBarLayout from animating an elevation shadow under
		// the white bar.
		appBarLayout.setStateListAnimator(null);
		listview1.setVerticalScrollBarEnabled(false);
		listview1.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		// Both icons must exist when this runs. The navigation icon comes from
		// setDisplayHomeAsUpEnabled in initialize.
		_toolbar.getOverflowIcon().setColorFilter(Color.parseColor("#757575"), PorterDuff.Mode.SRC_ATOP);
		_toolbar.getNavigationIcon().setColorFilter(Color.parseColor("#757575"), PorterDuff.Mode.SRC_ATOP);
		// The adapter starts empty, so the list shows nothing until loadApkData calls refreshData.
		myBaseAdapter = new MyBaseAdapter(new ArrayList<>());
		listview1.setAdapter(myBaseAdapter);
		// Dismissed by loadApkData's UI runnable when loading ends. Because it is cancelable, the
		// user may close it earlier while loading goes on.
		prog = new ProgressDialog(AppActivity.this);
		prog.setMax(100);
		prog.setMessage("加载中，请稍等");
		prog.setIndeterminate(true);
		prog.setCancelable(true);
		prog.show();
		// Loading every package's label and icon runs off the main thread on this single worker.
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		executorService.execute(new Runnable() {
			@Override
			public void run() {
				loadApkData();
			}
		});
		// The load above still runs; the executor's thread then ends instead of idling.
		executorService.shutdown();
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {



			@Override
			public void onItemClick(AdapterView<?> p1,View p2,final int position,long p4) {
			   // The item is looked up by its clicked position now. The click handlers below reuse
			   // these captured values, but backupApp looks up that position again when it runs.
				final String mPackageName = myBaseAdapter.getItem(position).mPackageName;
				final String mName = myBaseAdapter.getItem(position).mName;
				 final Drawable mDrawable = myBaseAdapter.getItem(position).mDrawable;
				 // A new sheet and view tree is inflated on every tap, so nothing carries over
				 // from an earlier sheet.
				 final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(AppActivity.this,R.style.BottomSheetEdit);
				View mBottomSheetDialogRootView = getLayoutInflater().inflate(R.layout.app, null);
				mBottomSheetDialog.setContentView(mBottomSheetDialogRootView);
				// Making the design_bottom_sheet container transparent lets the inflated layout's
				// own background show.
				mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
				mBottomSheetDialog.show();
				ImmersionBar.with(AppActivity.this, mBottomSheetDialog).navigationBarDarkIcon(true, 0.2f).navigationBarColorInt(Color.parseColor("#ffffff")).init();
				TextView textview1 = mBottomSheetDialogRootView.findViewById(R.id.textview1);
				textview1.setText(mName);
				LinearLayout linear1 = mBottomSheetDialogRootView.findViewById(R.id.linear1);
				LinearLayout open = mBottomSheetDialogRootView.findViewById(R.id.linear5);
				LinearLayout uninstall = mBottomSheetDialogRootView.findViewById(R.id.linear6);
				LinearLayout details = mBottomSheetDialogRootView.findViewById(R.id.linear7);
				LinearLayout extract = mBottomSheetDialogRootView.findViewById(R.id.linear8);
				LinearLayout saveIcon = mBottomSheetDialogRootView.findViewById(R.id.linear9);
				// A radius of 0 gives square-cornered white rows with a grey press ripple.
				_setRippleb(0,"#FFFFFF",open);
				_setRippleb(0,"#FFFFFF",uninstall);
				_setRippleb(0,"#FFFFFF",details);
				_setRippleb(0,"#FFFFFF",extract);
				_setRippleb(0,"#FFFFFF",saveIcon);
				ImageView imageview1 = mBottomSheetDialogRootView.findViewById(R.id.imageview1);
				imageview1.setImageDrawable(mDrawable);
				ImageView cancel = mBottomSheetDialogRootView.findViewById(R.id.imageview2);
				// With no content and no mask, the ripple on the close icon is drawn without
				// bounds.
				_Ripple("#E0E0E0", cancel);
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mBottomSheetDialog.dismiss();
					}
				});
				open.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//跳转到应用
						Intent intent = getPackageManager().getLaunchIntentForPackage(mPackageName);
						// getLaunchIntentForPackage gives null for packages without a launcher
						// entry. Tapping open then does nothing.
						if (intent != null) {
							startActivity(intent);
						}
					}
				});
				uninstall.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A "package:" URI with ACTION_DELETE asks the system to show its
						// uninstall prompt for that package.
						Uri packageUri = Uri.parse("package:".concat(mPackageName));
						Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
						startActivity(uninstallIntent);
					}
				});
				details.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// Opens the system settings page for this package, addressed by the same
						// "package:" URI form.
						intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
						intent.setData(Uri.parse("package:" + mPackageName));
						startActivity(intent);
					}
				});
				extract.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only the position is passed, so backupApp reads the path, package name
						// and version from the adapter at that index.
						backupApp(position);
					}
				});
				saveIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Builds names such as App-<timestamp>.png with a yyyy-MM-dd-HH-mm-ss
						// timestamp.
						SimpleDateFormat formatter =    new SimpleDateFormat   ("yyyy-MM-dd-HH-mm-ss");
						time = formatter.format(new Date()); 
						// Both branches set the same patha. The else branch first creates the
						// folder so that FileOutputStream can open the file.
						if (FileUtil.isExistFile(FileUtil.getExternalStorageDir() 
												 .concat("/ralverel/软件图标/"))){
							patha = FileUtil.getExternalStorageDir()
							.concat("/ralverel/软件图标/")
							.concat("App-".concat(time.concat(".png")));
						}
						else {
							FileUtil.makeDir(FileUtil.getExternalStorageDir() .concat("/ralverel/软件图标/"));
							patha = FileUtil.getExternalStorageDir()
							.concat("/ralverel/软件图标/")
							.concat("App-".concat(time.concat(".png")));
						}
						
						
						// Runs when the save thread dismisses pd, so imageSaved already holds that
						// thread's result.
						DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener(){
							@Override
							public void onDismiss(DialogInterface p1){
								if(imageSaved){
									// Adds the new PNG to the media store. When the scan
									// completes, the returned uri is also broadcast with
									// ACTION_MEDIA_SCANNER_SCAN_FILE.
									MediaScannerConnection.scanFile(AppActivity.this, new String[] { patha }, null,
									new MediaScannerConnection.OnScanCompletedListener() {
										@Override
										public void onScanCompleted(String path, Uri uri) {
											Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
											intent.setData(uri);
											sendBroadcast(intent);
										}
									});
									_customToast("已保存到本地");
								}
								else {
									_customToast("保存失败");
								}
							}
						};
						final ProgressDialog pd = new ProgressDialog(AppActivity.this);
						pd.setMessage("保存中，请稍等...");
						// Not cancelable, so the dialog can close only through the thread's
						// dismiss. Closing it earlier would report failure while imageSaved is
						// still false.
						pd.setCancelable(false);
						pd.setOnDismissListener(onDismissListener);
						pd.show();
						// Reset before the thread starts so a true left by an earlier save cannot
						// produce a success toast.
						imageSaved = false;
						// Writes the file off the UI thread. Each path out of the try block
						// dismisses pd, which hands the result to the dismiss listener.
						new Thread() {
							public void run() {
								FileOutputStream fos = null;
								try
								{
									fos = new FileOutputStream(patha);
									// The icon is drawn at its own size onto a bitmap, so any
									// drawable type can be saved.
									Bitmap sourceBitmap = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
									mDrawable.setBounds(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
									mDrawable.draw(new Canvas(sourceBitmap));
									// PNG is lossless, so the quality value 100 has no effect on
									// the output.
									sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
									imageSaved = true;
									pd.dismiss();   // 保存完毕，关闭Dialog
								}
								catch (IOException e)
								{
									// On an IOException imageSaved stays false, so the dismiss
									// listener shows the failure toast.
									pd.dismiss();
								}
								finally
								{
									// The stream is closed on every path. An error while closing
									// is dropped, since pd has already been dismissed.
									try
									{
										if (fos != null)
										{
											fos.close();
										}
									}
									catch (IOException ex)
									{}
								}
					
					
			}
				}.start();
									}
									});

			
			}

	
	});
}
	
	/**
	 * Runs entirely on the UI thread, including the copy. Each check that fails shows its own
	 * toast and returns before any file is written: storage not mounted, source APK missing,
	 * folder not created, old copy not deleted, new file not created.
	 */
	private void backupApp(int position) {
		String mPath = myBaseAdapter.getItem(position).mPath;
		String mPackageName = myBaseAdapter.getItem(position).mPackageName;
		String versionName = myBaseAdapter.getItem(position).versionName;
		String state = Environment.getExternalStorageState();
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "sd卡未识别", Toast.LENGTH_SHORT).show();
			return;
		}
		File file1 = new File(mPath);
		if (!(file1.exists())) {
			Toast.makeText(this, "app路径不存在", Toast.LENGTH_SHORT).show();
			return;
		}
		String path = Environment.getExternalStorageDirectory() + File.separator + "ralverel/安装包" + File.separator;
		// For package com.example.notes with version "2.1" the name is com.example.notes_2.1.apk.
		// A null versionName turns into the text "null" in the name.
		String fileNameString = mPackageName +"_"+ versionName+".apk";
		File file = new File(path);
		// Because of the short-circuit, mkdirs runs only when the folder is missing, and only its
		// failure stops the copy.
		if (!file.exists() && !file.mkdirs()) {
			Toast.makeText(this, "创建文件夹失败", Toast.LENGTH_SHORT).show();
			return;
		}
		File file2 = new File(file, fileNameString);
		// An existing copy of the same package and version is removed first, so each extract
		// replaces the older file.
		if (file2.exists()) {
			if (!file2.delete()) {
				Toast.makeText(this, "删除文件失败", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		try {
			if (!file2.createNewFile()) {
				Toast.makeText(this, "创建文件失败", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		catch (IOException e) {
			// The exception is only printed. The exists check below then decides whether the copy
			// goes ahead.
			e.printStackTrace();
		}
		if (!file2.exists()) {
			Toast.makeText(this, "目标文件生成失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// The toast tells whether the copy itself succeeded.
		if (!javaNioTransfer(file1, file2)) {
			_customToast("提取失败");
			return;
		}
		 _customToast("提取成功");
	}
	
	//通道复制
	private boolean javaNioTransfer(File source, File target) {
		FileChannel inChannel = null;
		FileChannel outChannel = null;
		FileInputStream is = null;
		FileOutputStream os = null;
		try {
			is = new FileInputStream(source);
			os = new FileOutputStream(target);
			inChannel = is.getChannel();
			outChannel = os.getChannel();
			// The fresh stream starts at position 0, so this single call asks for the whole source
			// file, from 0 to its size.
			inChannel.transferTo(inChannel.position(), inChannel.size(), outChannel);
			return true;
		}
		catch (final IOException e) {
			e.printStackTrace();
			return false;
		}
		finally {
			try {
				// The streams are closed before their channels. Closing a stream also closes the
				// channel it returned. A stream that failed to open left its handles null.
				if (is != null) {
					is.close();
				}
				if (inChannel != null) {
					inChannel.close();
				}
				if (os != null) {
					os.close();
				}
				if (outChannel != null) {
					outChannel.close();
				}
			}
			catch (final IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Runs on the executor thread. getInstalledPackages(0) asks for no extra package details,
	 * while the label and icon are loaded for each package in the loop.
	 */
	private void loadApkData() {
		PackageManager packageManager = getPackageManager();
		List<PackageInfo> installPackages = packageManager.getInstalledPackages(0);
		mAppBeanList = new ArrayList<>();
		for (int i = 0;i<installPackages.size();i++) {
			PackageInfo packageInfo = installPackages.get(i);
			String mPath = packageInfo.applicationInfo.sourceDir;
			String mPackageName = packageInfo.packageName;
			String versionName = packageInfo.versionName;
			int versionCode = packageInfo.versionCode;
			String mName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
			Drawable mDrawable = packageInfo.applicationInfo.loadIcon(packageManager);
			//是否是系统应用程序
			int type;
			// The system flag gives TYPE_SYSTEM, anything else TYPE_USER. The updated check runs
			// afterwards, so a preinstalled app that has been updated carries both flags and ends
			// as TYPE_UPDATED_SYSTEM (2).
			if ((packageInfo.applicationInfo.flags&ApplicationInfo.FLAG_SYSTEM)!= 0) {
				//系统应用
				type=AppBean.TYPE_SYSTEM;
			}
			else {
				//用户应用
				type=AppBean.TYPE_USER;
			}
			//是否是更新过的系统应用程序
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
				//更新过的系统应用
				type=AppBean.TYPE_UPDATED_SYSTEM;
			}
			AppBean mAppBean = new AppBean();
			mAppBean.mName = mName;
			mAppBean.mPackageName = mPackageName;
			mAppBean.versionName = versionName;
			mAppBean.versionCode = versionCode;
			mAppBean.mPath = mPath;
			mAppBean.mDrawable = mDrawable;
			mAppBean.type = type;
			mAppBeanList.add(mAppBean);
		}
		// The adapter change and the dialog dismiss go to the UI thread, because views may only be
		// touched there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				myBaseAdapter.refreshData(mAppBeanList);
				prog.dismiss();
		}
		});
	}
	
	/**
	 * Plain record of one package. type holds TYPE_SYSTEM (1), TYPE_UPDATED_SYSTEM (2) or
	 * TYPE_USER (3), as chosen in loadApkData.
	 */
	public static class AppBean {
		
		public static final int TYPE_SYSTEM = 1;
		public static final int TYPE_USER = 3;
		public static final int TYPE_UPDATED_SYSTEM = 2;
		public Drawable mDrawable;
		public String mName;
		public String mPackageName;
		public int versionCode;
		public String versionName;
		public String mPath;
		public int type;
	}
	/**
	 * Holds the list passed to its constructor. refreshData replaces that list's contents rather
	 * than the list object itself.
	 */
	public static class MyBaseAdapter extends BaseAdapter {
		private List<AppBean> mAppBeanList;
		
		public MyBaseAdapter(List<AppBean> appBeanList) {
			mAppBeanList = appBeanList;
		}

		@Override
		public int getCount() {
			return mAppBeanList.size();
		}

		@Override
		public AppBean getItem(int p1) {
			return mAppBeanList.get(p1);
		}

		@Override
		public long getItemId(int p1) {
			// The item id is the position itself, so ids change whenever the list contents change.
			return p1;
		}

		/**
		 * Rows are inflated only when no recycled view is passed in. A recycled row reuses the
		 * MyViewHolder in its tag, so findViewById runs once per row view.
		 */
		@Override
		public View getView(int p1,View convertView,ViewGroup p3) {
			MyViewHolder viewHolder = null;
			if (convertView == null){
				convertView = LayoutInflater.from(p3.getContext()).inflate(R.layout.apklist,p3,false);
				viewHolder = new MyViewHolder();
				viewHolder.mImageView = convertView.findViewById(R.id.imageview1);
				viewHolder.mTextView = convertView.findViewById(R.id.textview1);
				viewHolder.mTextViewa = convertView.findViewById(R.id.textview2);
				viewHolder.mTextViewb = convertView.findViewById(R.id.textview3);
				convertView.setTag(viewHolder);
			}
			else {
				viewHolder = (MyViewHolder) convertView.getTag();
			}
			//获取数据
			AppBean appBean = mAppBeanList.get(p1);
			viewHolder.mImageView.setImageDrawable(appBean.mDrawable);
			viewHolder.mTextView.setText(appBean.mName);
			viewHolder.mTextViewa.setText(appBean.mPackageName);
			viewHolder.mTextViewb.setText(appBean.versionName);
			return convertView;
			
			
			
			}
		public void refreshData(List<AppBean> data) {
			// Clearing first and then copying keeps the adapter's own list instance, and
			// notifyDataSetChanged redraws the ListView from it.
			mAppBeanList.clear();
			mAppBeanList.addAll(data);
			notifyDataSetChanged();
			}



		/**
		 * Caches one row's four views so that getView does not look them up again for recycled
		 * rows.
		 */
		class MyViewHolder
		{
			ImageView mImageView;
			TextView mTextView;
			TextView mTextViewa;
			TextView mTextViewb;
			}
		

}

	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel. For 4 dp at density 2.75 this
	 * gives 11.0 + 0.5 = 11.5, which becomes 11.
	 */
	public int dip2Px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	private void _setRippleb (final double _round, final String _color, final View _view) {
		float density = getResources().getDisplayMetrics().density;
		// The corner radius is given in dp and converted like dip2Px. All eight values are equal
		// because each corner takes an x and a y radius.
		int r = (int)(_round * density + 0.5f);
		final float[] radius = new float[] {r,r,r,r,r,r,r,r};
		RoundRectShape rr = new RoundRectShape(radius, null, null);
		ShapeDrawable sd = new ShapeDrawable();
		sd.setShape(rr);
		sd.getPaint().setColor(Color.parseColor("#000000"));
		sd.getPaint().setStyle(Paint.Style.FILL);
		// 0 dp gives 0 * density + 0.5, which casts to 0, so the border is drawn with no width.
		int stroke = (int)(0.0f * density + 0.5f);
		GradientDrawable background = new GradientDrawable();
		background.setShape(GradientDrawable.RECTANGLE);
		background.setCornerRadii(radius);
		background.setColor(Color.parseColor(_color));
		background.setStroke(stroke, Color.parseColor("#e0e0e0"));
		// Every state maps to the same grey. The final empty state array matches any state not
		// listed above it.
		int[][] states = new int[][] {
			new int[] { android.R.attr.state_pressed},
			new int[] { android.R.attr.state_focused},
			new int[] { android.R.attr.state_activated},
			new int[] { }
		};
		int[] colors = new int[] {
			Color.parseColor("#e0e0e0"),
			Color.parseColor("#e0e0e0"),
			Color.parseColor("#e0e0e0"),
			Color.parseColor("#e0e0e0")
		};
		ColorStateList clst = new ColorStateList(states, colors);
		// background is the visible fill, and sd is the mask that only limits where the ripple
		// draws. The mask's black colour does not show.
		RippleDrawable rip = new RippleDrawable(clst, background, sd);
		_view.setBackground(rip);
	}
	
	
	/**
	 * Same rounding as _setRippleb, but with a fixed 1 dp grey border and no ripple.
	 */
	private void _setShape (final View _view, final double _round, final String _color) {
		float density = getResources().getDisplayMetrics().density;
		int r = (int)(_round * density + 0.5f);
		
		GradientDrawable background = new GradientDrawable();
		background.setShape(GradientDrawable.RECTANGLE);
		background.setCornerRadii(new float[]{r,r,r,r,r,r,r,r});
		background.setColor(Color.parseColor(_color));
		int stroke = (int)(1.0f * density + 0.5f);
		background.setStroke(stroke, Color.parseColor("#E0E0E0"));
        _view.setBackgroundDrawable(background);
    }
	
	
	/**
	 * Builds a toast from the toast layout with a primary-colour, 4 dp rounded background.
	 * Elevation is set only on Lollipop and later, where View.setElevation exists.
	 */
	private void _customToast(String _text){
		View toastLayout = getLayoutInflater().inflate(R.layout.toast, null);
		((TextView)toastLayout.findViewById(R.id.textview1)).setText(_text);
		LinearLayout _toast = toastLayout.findViewById(R.id.linear1);
		GradientDrawable toastStyle = new GradientDrawable();
		toastStyle.setColor(getResources().getColor(R.color.colorPrimary));
		toastStyle.setCornerRadius(dip2Px(4));
		toastStyle.setStroke(0, Color.parseColor("#FFFFFF"));
		_toast.setBackground(toastStyle);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			_toast.setElevation(dip2Px(2));
		}
		// Uses the application context and sets a custom view in place of the default toast text.
		Toast toast = new Toast(getApplicationContext());
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastLayout);
		toast.show();
	}
	
	/**
	 * The ripple colour is the same in every state. With no content and no mask, the ripple is not
	 * clipped to the view.
	 */
	private void _Ripple(String _color, View _view) {
		ColorStateList clst;
		clst = new ColorStateList(
			new int[][]{
				new int[0]
			},
			new int[] {
				Color.parseColor(_color)
			}
		);
		_view.setBackground(new RippleDrawable(clst, null, null));
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both ends are included: for 3 and 5, nextInt(3) gives 0 to 2, so the result is 3 to 5.
		// If max is less than min, the bound is not positive and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The array also holds positions that were unchecked, with a false value. Only positions
		// whose value is true are returned, as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Unlike dip2Px, this keeps the unrounded float result.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
