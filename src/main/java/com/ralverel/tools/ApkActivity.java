/*
 * Lists every installed package in a ListView and, from a bottom sheet opened per row, lets the
 * user launch, uninstall, inspect, back up the APK of, or save the icon of that app. onCreate
 * requests storage permissions and then runs initializeLogic, either directly or from the
 * permission callback. initializeLogic attaches an adapter over an empty list, shows a progress
 * dialog and hands loadApkData to a background thread. loadApkData builds AppBean objects and
 * posts them to the UI thread, where the adapter copies them and the dialog closes. Row actions
 * look the AppBean up in the adapter by click position, and the icon save shares time, patha and
 * imageSaved between the click handler, a worker thread and a dismiss listener.
 */
package com.ralverel.tools;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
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
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApkActivity extends AppCompatActivity {
	
	private Toolbar _toolbar;
	
	private LinearLayout linear1;
	private ListView listview1;
	
	/**
	 * Filled by loadApkData on the executor thread, then copied item by item into the adapter's
	 * own list by refreshData, so the adapter never holds this instance.
	 */
	private List<AppBean> mAppBeanList;
	private MyBaseAdapter myBaseAdapter;
	/**
	 * Shown in initializeLogic and dismissed only from the UI-thread runnable at the end of
	 * loadApkData.
	 */
	private ProgressDialog prog;
	/**
	 * time, patha and imageSaved are written by the icon-save click, read by its worker thread,
	 * and read again by the dialog's dismiss listener.
	 */
	private String time = "";
	private String patha = "";
	private boolean imageSaved;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.apk);
		initialize(_savedInstanceState);
		// If either permission is denied both are requested under code 1000, and initializeLogic
		// waits for onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 1000 runs initializeLogic without looking at grantResults, so the list loads
		// whether or not the user granted access.
		switch (requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Must run before initializeLogic, which uses _toolbar and listview1 bound here.
	 */
	private void initialize(Bundle _savedInstanceState) {
		
		_toolbar = (Toolbar) findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					onBackPressed();
				}
			});
		
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		listview1 = (ListView) findViewById(R.id.listview1);
	}
	
	private void initializeLogic() {
		setTitle("应用管理");
		// Casting the parent requires the layout to nest the toolbar directly inside an
		// AppBarLayout, or this throws ClassCastException.
		AppBarLayout appbar = (AppBarLayout) _toolbar.getParent();
		appbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
		_toolbar.setTitleTextColor(Color.parseColor("#757575"));
		_toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));

		ImmersionBar.with(this)
			.titleBar(_toolbar)
			.statusBarDarkFont(true, 0.2f)
			.navigationBarDarkIcon(true, 0.2f)
			.navigationBarColorInt(Color.parseColor("#ffffff"))
			.keyboardEnable(true)
			.keyboardMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
			.init();
		// Removing the state list animator drops the app bar's elevation shadow so it blends with
		// the white background.
		appbar.setStateListAnimator(null);
		_toolbar.getOverflowIcon().setColorFilter(Color.parseColor("#757575"), PorterDuff.Mode.SRC_ATOP);
		_toolbar.getNavigationIcon().setColorFilter(Color.parseColor("#757575"), PorterDuff.Mode.SRC_ATOP);
		// The adapter starts empty and its list is filled later by refreshData once loading
		// finishes.
		myBaseAdapter = new MyBaseAdapter(new ArrayList<AppBean>());
		listview1.setAdapter(myBaseAdapter);

		prog=new ProgressDialog(this);
		//设置进度条的最大值
		prog.setMax(100);
		//设置进度条显示的提示信息
		prog.setMessage("加载中，请稍等");
		//设置进度条是否明确
		prog.setIndeterminate(true);
		//能够使用Back 键取消
		prog.setCancelable(true);
		// The dialog is cancelable with Back, which only hides it; the background load continues
		// and still calls dismiss when done.
		prog.show();
				
		// Querying and loading labels and icons for every package runs on this single worker
		// thread to keep the UI thread free.
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		executorService.execute(new Runnable() {
				@Override
				public void run() {
					loadApkData();
				}
			});
		// The load above still runs; the executor's thread then ends instead of idling.
		executorService.shutdown();
		
		// Each click builds a new bottom sheet, and every action in it captures the package name,
		// label, icon and position of the clicked row.
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, final int _position, long _param4) {
				final String packageName = myBaseAdapter.getItem(_position).mPackageName;
				final String appName = myBaseAdapter.getItem(_position).mName;
				final Drawable appDra = myBaseAdapter.getItem(_position).mDrawable;
				final BottomSheetDialog bsd = new BottomSheetDialog(ApkActivity.this, R.style.BottomSheetEdit);
				View bsdv = getLayoutInflater().inflate(R.layout.app,null);
				bsd.setContentView(bsdv);
				// Making the bottom sheet container transparent lets the top-rounded background
				// set by _setShape below show its corners.
				bsd.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
				bsd.show();
				ImmersionBar.with(ApkActivity.this, bsd)
			    .navigationBarDarkIcon(true, 0.2f).navigationBarColorInt(Color.parseColor("#ffffff"))
			    .init();
				TextView textview1 = (TextView)bsdv.findViewById(R.id.textview1);
				textview1.setText(appName);
				LinearLayout linear1 = (LinearLayout)bsdv.findViewById(R.id.linear1);
				// 12 dp radius on the top two corners only; the bottom of the sheet stays square.
				_setShape(linear1, 12, "#FFFFFF");
				LinearLayout linear5 = (LinearLayout)bsdv.findViewById(R.id.linear5);
				LinearLayout linear6 = (LinearLayout)bsdv.findViewById(R.id.linear6);
				LinearLayout linear7 = (LinearLayout)bsdv.findViewById(R.id.linear7);
				LinearLayout linear8 = (LinearLayout)bsdv.findViewById(R.id.linear8);
				LinearLayout linear9 = (LinearLayout)bsdv.findViewById(R.id.linear9);
				_setRippleb(0, "#FFFFFF", linear5);
				_setRippleb(0, "#FFFFFF", linear6);
				_setRippleb(0, "#FFFFFF", linear7);
				_setRippleb(0, "#FFFFFF", linear8);
				_setRippleb(0, "#FFFFFF", linear9);
				ImageView imageview1 = (ImageView)bsdv.findViewById(R.id.imageview1);
				imageview1.setImageDrawable(appDra);
				ImageView imageview2 = (ImageView)bsdv.findViewById(R.id.imageview2);
				_Ripple("#E0E0E0", imageview2);
				imageview2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
					bsd.dismiss();
					}
				});
				linear5.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
						// An app with no launch activity, such as many system apps, has no intent.
						if (intent != null) {
							startActivity(intent);
						}
					}
				});
				linear6.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// An ACTION_DELETE intent with a package: URI asks the system to uninstall
						// that package, with its own confirmation.
						Uri _uri = Uri.parse("package:".concat(packageName));
						Intent _intent = new Intent(Intent.ACTION_DELETE, _uri);
						startActivity(_intent);
					}
				});
				linear7.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						Intent localIntent = new Intent();
						// Opens the system settings page for the app, keyed by the same package:
						// URI form.
						localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
						localIntent.setData(Uri.parse("package:" + packageName));
						startActivity(localIntent);
					}
				});
				linear8.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// backupApp looks the row up again in the adapter by this position.
						backupApp(_position);
					}
				});
				linear9.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							// The file name carries a timestamp down to the second, so two saves
							// within the same second use the same path and the later one
							// overwrites the earlier.
							final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
							time = sdf.format(new java.util.Date());
							// Both branches build the same path; the else branch only creates the
							// icon folder first.
							if (FileUtil.isExistFile(FileUtil.getExternalStorageDir().concat("/ralverel/软件图标/"))) {
								patha = FileUtil.getExternalStorageDir().concat("/ralverel/软件图标/").concat("App-".concat(time).concat((".png")));
							} else {
								FileUtil.makeDir(FileUtil.getExternalStorageDir().concat("/ralverel/软件图标/")); 
								patha = FileUtil.getExternalStorageDir().concat("/ralverel/软件图标/").concat("App-".concat(time).concat((".png")));
							}
							// The listener runs after the worker dismisses the dialog and reads
							// imageSaved to choose between the success and failure toast.
							DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									if (imageSaved){
										// Scanning the new PNG registers it with the media store
										// so gallery apps can find it; the completion callback
										// also broadcasts its URI.
										MediaScannerConnection.scanFile(ApkActivity.this, new String[] { patha }, null, 
										new MediaScannerConnection.OnScanCompletedListener() {
												public void onScanCompleted(String path, Uri uri) {
													Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
													mediaScanIntent.setData(uri); 
													sendBroadcast(mediaScanIntent);
												}
										});
										_customToast("已保存到本地");
									}else{
										_customToast("保存失败");
									}
								}
							};
							final ProgressDialog progressDialog = new ProgressDialog(ApkActivity.this);
							progressDialog.setMessage("保存中，请稍等...");
							progressDialog.setCancelable(false);
							progressDialog.setOnDismissListener(onDismissListener);
							progressDialog.show();
							// Reset before each save so a success from an earlier save cannot leak
							// into this dismissal.
							imageSaved = false;
							new Thread() {
								public void run() {
									FileOutputStream out = null;
									try {
										out = new FileOutputStream(patha);
										// The bitmap takes the drawable's intrinsic size, and
										// setBounds makes the drawable fill exactly that bitmap
										// when drawn.
										Bitmap bitmap = Bitmap.createBitmap(appDra.getIntrinsicWidth(), appDra.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
										appDra.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
										appDra.draw(new Canvas(bitmap));
										// PNG is lossless, so the quality value 100 has no effect
										// on the output.
										bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
										imageSaved = true;
										// Dismissing here and in the catch block are what fire the
										// dismiss listener, on success and on IOException alike.
										progressDialog.dismiss();
									} catch (IOException e) {
										progressDialog.dismiss();
									} finally {
										try {
											if (out != null) {
												out.close();
											}
										} catch (IOException e) {

										}
									}
								}
							}.start();
						}
					});
					
			}
		});
		
	}
	
	/**
	 * Plain data holder for one installed package, filled by loadApkData and read by the adapter
	 * and the row actions.
	 */
	public static class AppBean {
	/** 用户应用 */
	public final static int TYPE_USER = 3;
	/** 系统应用 */
	public final static int TYPE_SYSTEM = 1;
	/** 升级过的系统应用 */
	public final static int TYPE_UPDATED_SYSTEM = 2;
	
	public String mName;
	public String mPackageName;
	public Drawable mDrawable;
	/**
	 * Holds TYPE_USER (3), TYPE_SYSTEM (1) or TYPE_UPDATED_SYSTEM (2) as assigned in loadApkData.
	 */
	public int type;
	
	public String versionName;
	public int versionCode;
	/**
	 * Path of the installed APK taken from ApplicationInfo.sourceDir; backupApp copies this file.
	 */
	public String mPath;
	}
	
	
	/**
	 * Wraps the list handed to its constructor and mutates that same list in refreshData; item ids
	 * are simply positions.
	 */
	public static class MyBaseAdapter extends BaseAdapter {
	
	    private List<AppBean> mAppBeanList;
	
	    public MyBaseAdapter(List<AppBean> data) {
	        mAppBeanList = data;
	    }
	
	    @Override
	    public int getCount() {
	        return mAppBeanList.size();
	    }
	
	    @Override
	    public AppBean getItem(int position) {
	        return mAppBeanList.get(position);
	    }
	
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        MyViewHolder holder;
	        if (convertView == null) {
	            convertView = LayoutInflater.from(parent.getContext())
	                    .inflate(R.layout.apklist, parent, false);
	            holder = new MyViewHolder();
	            holder.mImageView = convertView.findViewById(R.id.imageview1);
	            holder.mTextView = convertView.findViewById(R.id.textview1);
	            holder.mTextViewa = convertView.findViewById(R.id.textview2);
	            holder.mTextViewb = convertView.findViewById(R.id.textview3);
	            convertView.setTag(holder);
	        } else {
	            holder = (MyViewHolder) convertView.getTag();
	        }
	
	        AppBean bean = mAppBeanList.get(position);
	        holder.mImageView.setImageDrawable(bean.mDrawable);
	        holder.mTextView.setText(bean.mName);
	        holder.mTextViewa.setText(bean.mPackageName);
			holder.mTextViewb.setText(bean.versionName);
	
	        return convertView;
	    }
	
	    /**
	     * data must not be the adapter's own list: clear would empty it before addAll, leaving the
	     * adapter empty.
	     */
	    public void refreshData(List<AppBean> data) {
	        mAppBeanList.clear();
	        mAppBeanList.addAll(data);
	        notifyDataSetChanged();
	    }
	
	    class MyViewHolder {
	        ImageView mImageView;
	        TextView mTextView;
	        TextView mTextViewa;
			TextView mTextViewb;
	    }
	}
	
	/**
	 * Runs each check in order and stops at the first failure with its own toast, so at most one
	 * message is shown per call.
	 */
	private void backupApp(final int position) {
	    final String appPath = myBaseAdapter.getItem(position).mPath;
		final String packageName = myBaseAdapter.getItem(position).mPackageName;
		final String versionName = myBaseAdapter.getItem(position).versionName;
		
	    // 检测sd卡
	    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	        Toast.makeText(this, "sd卡未识别", Toast.LENGTH_SHORT).show();
	        return;
	    }
	
	    // 检测apk文件是否存在
	    File file = new File(appPath);
	    if (!file.exists()) {
	        Toast.makeText(this, "app路径不存在", Toast.LENGTH_SHORT).show();
	        return;
	    }
	
	    // 检测备份文件夹是否存在
	    String appBackupPath = Environment.getExternalStorageDirectory() + File.separator + "ralverel/安装包" + File.separator;
	    String apkName = packageName + "_" +versionName + ".apk";
	    File backupFolder = new File(appBackupPath);
	    if (!backupFolder.exists()) {
	        boolean mkdirsSuccess = backupFolder.mkdirs(); // 新建全部父目录
	        if (!mkdirsSuccess) {
	            Toast.makeText(this, "创建文件夹失败", Toast.LENGTH_SHORT).show();
	            return;
	        }
	    }
	
	    // 检测目标文件是否存在
	    File desFile = new File(backupFolder, apkName);
	    // An existing backup of the same package and version is deleted first so createNewFile can
	    // succeed.
	    if (desFile.exists()) {
	        boolean delSuccess = desFile.delete();
	        if (!delSuccess) {
	            Toast.makeText(this, "删除文件失败", Toast.LENGTH_SHORT).show();
	            return;
	        }
	    }
	
	    // 创建目标文件
	    try {
	        boolean createSuccess = desFile.createNewFile();
	        if (!createSuccess) {
	            Toast.makeText(this, "创建文件失败", Toast.LENGTH_SHORT).show();
	            return;
	        }
	    } catch (IOException e) {
	        // An IOException is only printed; the exists check just below then reports that the
	        // target was not created.
	        e.printStackTrace();
	    }
	    if (!desFile.exists()) {
	        Toast.makeText(this, "目标文件生成失败", Toast.LENGTH_SHORT).show();
	        return;
	    }
		// The toast tells whether the copy itself succeeded.
		if (!javaNioTransfer(file, desFile)) {
			_customToast("提取失败");
			return;
		}
		_customToast("提取成功");
	}
	
	/**
	 * Copies the whole source file with one channel transfer starting at the source channel's
	 * position, zero for a newly opened stream, and returns false only when an IOException is
	 * thrown.
	 */
	private boolean javaNioTransfer(File source, File dest) {
	    FileInputStream fis = null;
	    FileOutputStream fos = null;
	    FileChannel srcChannel = null;
	    FileChannel dstChannel = null;
	    try {
	        fis = new FileInputStream(source);
	        fos = new FileOutputStream(dest);
	        srcChannel = fis.getChannel();
	        dstChannel = fos.getChannel();
	        srcChannel.transferTo(srcChannel.position(), srcChannel.size(), dstChannel);
	        return true;
	    } catch (IOException e) {
	        e.printStackTrace();
	        return false;
	    } finally {
	        try {
	            // A stream that failed to open left its handles null.
	            if (fis != null) {
	                fis.close();
	            }
	            if (srcChannel != null) {
	                srcChannel.close();
	            }
	            if (fos != null) {
	                fos.close();
	            }
	            if (dstChannel != null) {
	                dstChannel.close();
	            }
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	}
	
	/**
	 * Runs on the executor thread; builds a fresh list and touches the adapter and dialog only
	 * through runOnUiThread.
	 */
	private void loadApkData() {
	    PackageManager packageManager = getPackageManager();
	    List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
	    mAppBeanList = new ArrayList<>();
	    for (int i = 0; i < packageInfoList.size(); i++) {
	        PackageInfo packageInfo = packageInfoList.get(i);
			String sourceDir = packageInfo.applicationInfo.sourceDir;
			String aversionName = packageInfo.versionName;
			int aversionCode = packageInfo.versionCode;
	        // Loading every label and icon through PackageManager is the slow part that the
	        // progress dialog covers.
	        String appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
	        Drawable drawable = packageInfo.applicationInfo.loadIcon(packageManager);
	        String packageName = packageInfo.packageName;
	        int type = AppBean.TYPE_USER;
	        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
	            type = AppBean.TYPE_SYSTEM;
	        }
	        // Checked after FLAG_SYSTEM so it overrides it: an updated system app carries both
	        // flags and ends as TYPE_UPDATED_SYSTEM (2).
	        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
	            type = AppBean.TYPE_UPDATED_SYSTEM;
	        }

	        AppBean bean = new AppBean();
	        bean.mName = appName;
	        bean.mPackageName = packageName;
			bean.versionName = aversionName;
			bean.versionCode = aversionCode;
			bean.mPath = sourceDir;
	        bean.mDrawable = drawable;
	        bean.type = type;

	        mAppBeanList.add(bean);
	    }
	    // The adapter copies the list and the dialog closes on the UI thread, since views may not
	    // be touched from the worker.
	    runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	            myBaseAdapter.refreshData(mAppBeanList);
				prog.dismiss();
	        }
	    });
	}
	
	/**
	 * Converts dp to pixels, rounding to nearest: 15 dp at density 1.5 gives 22.5 + 0.5 = 23.0,
	 * truncated to 23.
	 */
	public int dip2Px(float dpValue) {
	    float scale = getResources().getDisplayMetrics().density;
	    return (int) (dpValue * scale + 0.5f);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// No request codes are handled; every result falls through to the default branch.
		switch (requestCode) {
			default:
			break;
		}
	}
	
	/**
	 * Sets a ripple with one color for all states and neither content nor mask, so the ripple is
	 * drawn unbounded over the view.
	 */
	private void _Ripple(final String _color, View _view) 
	{
		android.content.res.ColorStateList colorStateList = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_color)});
		android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(colorStateList, null, null);
		_view.setBackground(rippleDrawable);
	}
	
	
	/**
	 * Radii pairs go top-left, top-right, bottom-right, bottom-left, so only the top corners get
	 * the radius; e.g. 12 dp at density 2 gives (int)24.5 = 24 px.
	 */
	private void _setShape(View _v, double _round, String _colorCode) 
	{
		float density = getResources().getDisplayMetrics().density;
		int rad = (int)(_round * density + 0.5);
		GradientDrawable d = new GradientDrawable();
		d.setShape(GradientDrawable.RECTANGLE);
		d.setCornerRadii(new float[]{ rad, rad, rad, rad, 0, 0, 0, 0 });
		d.setColor(Color.parseColor(_colorCode));
		d.setStroke(0, Color.parseColor("#E0E0E0"));
		_v.setBackgroundDrawable(d);
	}
	
	
	/**
	 * Builds a ripple whose content is a rectangle filled with _colorCode and whose black
	 * round-rect mask clips the ripple to the same corners; a _round of 0 gives (int)0.5 = 0,
	 * square corners.
	 */
	private void _setRippleb(double _round, String _colorCode, View _view) 
	{
		float density2 = getResources().getDisplayMetrics().density;
		float stroke2 = 0;
		int rad2 = (int)(_round * density2 + 0.5);
		int stro2 = (int)(stroke2 * density2 + 0.5);
		int pressedColor = Color.parseColor("#e0e0e0");
		int focusedColor = Color.parseColor("#e0e0e0");
		int selectedColor = Color.parseColor("#e0e0e0");
		int defaultColor = Color.parseColor("#e0e0e0");
		
		// Every listed state maps to the same #e0e0e0, so pressed, focused and activated ripples
		// look identical.
		android.content.res.ColorStateList csl = new android.content.res.ColorStateList(
		new int[][]{ 
		new int[]{android.R.attr.state_pressed}, 
		new int[]{android.R.attr.state_focused},
		new int[]{android.R.attr.state_activated}, 
		new int[]{}
		}, 
		
		new int[]{pressedColor, focusedColor, selectedColor, defaultColor}
		);
		
		float[] outerRadii2 = new float[8];
		Arrays.fill(outerRadii2, rad2);
		android.graphics.drawable.shapes.RoundRectShape r2 = new android.graphics.drawable.shapes.RoundRectShape(outerRadii2, null, null);
		android.graphics.drawable.ShapeDrawable s2 = new android.graphics.drawable.ShapeDrawable();
		s2.setShape(r2);
		s2.getPaint().setColor(Color.parseColor("#000000"));
		s2.getPaint().setStyle(android.graphics.Paint.Style.FILL);
		
		android.graphics.drawable.GradientDrawable gd2 = new android.graphics.drawable.GradientDrawable();
		gd2.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
		gd2.setCornerRadii(new float[]{ rad2, rad2, rad2, rad2, rad2, rad2, rad2, rad2 });
		gd2.setColor(Color.parseColor(_colorCode)); 
		gd2.setStroke(stro2, Color.parseColor("#e0e0e0"));
		
		android.graphics.drawable.RippleDrawable ripdrDrawable2 = new android.graphics.drawable.RippleDrawable(csl, gd2, s2);
		
		_view.setBackground(ripdrDrawable2);
		
	}
	
	/**
	 * Inflates the toast layout, tints its text and icon white and puts them on a green pill with
	 * a 40 dp corner radius via dip2Px.
	 */
	private void _customToast(String _txt) {
		View view = getLayoutInflater().inflate(R.layout.toast, null);
		TextView toastText = view.findViewById(R.id.textview1);
		toastText.setText(_txt);
		toastText.setTextColor(Color.parseColor("#FFFFFF"));
		ImageView i = view.findViewById(R.id.imageview1);
		i.setColorFilter(Color.parseColor("#FFFFFF"));
		LinearLayout linear = view.findViewById(R.id.linear1);

		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor("#4CAF50")); 
		shape.setCornerRadius(dip2Px(40)); 
		shape.setStroke(0, Color.parseColor("#FFFFFF")); 
		linear.setBackground(shape);

		// Uses the application context so the toast is not tied to this activity's window.
		Toast toast = new Toast(getApplicationContext());
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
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
	
	/**
	 * Both bounds are inclusive: min 1, max 6 gives nextInt(6), 0 to 5, plus 1, so 1 to 6.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels as a float without the rounding that dip2Px applies.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
