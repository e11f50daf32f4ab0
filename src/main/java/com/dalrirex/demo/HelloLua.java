/*
 * Runs the Lua game in a Cocos2d-x activity after loading the native cocos2dlua library. onCreate
 * keeps the activity in a static context and creates the analytics agent and a FilterMgr. It sends
 * three init commands to the FilterMgr, then builds a Handler and hands it and the package name to
 * HelloHelper. The static commonCall turns some codes into filter commands; when the filter
 * returns false, it posts the code to that handler as a delayed message. onCreate must run before
 * commonCall, because filterMgr and mHandler start out null.
 */
package com.dalrirex.demo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.filter.FilterMgr;

public class HelloLua extends Cocos2dxActivity{
	
	private static Handler mHandler;
	private static MobclickAgent mobclickAgent = null;
	public static FilterMgr filterMgr = null;
	
	static Context mContext = null;
	
	static {
        System.loadLibrary("cocos2dlua");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        mContext = this;
        
        //友盟
        mobclickAgent = new MobclickAgent();
        
        //广告过滤
        filterMgr = FilterMgr.getInstance(this);
        
        filterMgr.commonCall("initbdkey1", "YOUR_BAIDU_APP_KEY", 0);
        filterMgr.commonCall("initbdkey2", "YOUR_BAIDU_APP_KEY", 0);
        filterMgr.commonCall("initload", "", 0);
        
        // The Handler is created in onCreate, so handleMessage runs on the main thread whichever
        // thread posts the message, and startActivity can be called from it.
        mHandler = new Handler(){
        	@Override
        	public void handleMessage(Message message) {
                int type = message.what;
                System.out.println("type"+type);
                switch (type) {
                    // Message type 5 opens the system chooser to share a fixed text, using the
                    // activity title as the chooser title.
                    case 5:{
                    	Intent it=new Intent(Intent.ACTION_SEND);
                		it.setType("text/plain");
                		it.putExtra(Intent.EXTRA_SUBJECT, "分享");
                		it.putExtra(Intent.EXTRA_TEXT,"http://zhushou.360.cn/detail/index/soft_id/939756");
                		startActivity(Intent.createChooser(it, getTitle()));
                    }
                        break;
                }
            }};
        HelloHelper.init(mHandler);
        HelloHelper.setPackageName(this.getPackageName());	
    }
    
    // Maps numeric codes to filter commands; if the filter does not handle the
    // call, the name is posted to the handler as a message type.
    public static void commonCall(String name, String para){
    	if(name.matches("1")){
    		name = "showb";
    		para = "top";
    	}else if(name.matches("2")){
    		name = "showb";
    		para = "top";
    	}else if(name.matches("3") || name.matches("6")){
    		name = "hideb";
    		para = "";
    	}
    	
		if(!filterMgr.commonCall(name, para, 0)){
    		// This path only works for numeric names, because parseInt throws on anything else.
    		// For example, "5" is not rewritten, and if the filter returns false it becomes
    		// message type 5 after 100 ms.
    		mHandler.sendEmptyMessageDelayed(Integer.parseInt(name), 100);
    	}
    }

    public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
        return new LuaGLSurfaceView(this);
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	// Session tracking starts here and is paired with onPause.
    	MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
}
