// Stand-in for the 1.x SmartRefreshLayout, which no registry serves: the same maker's 2.0.6 class under the 1.x name.
package com.scwang.smartrefresh.layout;

import android.content.Context;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
	
	/**
	 * Only a Context constructor; the library's class also accepts an AttributeSet.
	 */
	public SmartRefreshLayout(Context context) {
		super(context);
	}
}
