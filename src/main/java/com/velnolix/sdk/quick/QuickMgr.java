/*
 * Connects a Unity game to the channel SDK in the com.mqwuc classes. The constructor registers the
 * SDK result notifiers and subscribes dispatch listeners on ZEventCenter. Each listener unpacks
 * its event arguments and forwards them to an SDK call, usually on the UI thread of the stored
 * UnityActivity. Results come back through the notifiers, which pass status strings with
 * UnitySendMessage to the Unity object named by unityActivity.UnitySkdCallBack. Only the Start and
 * Login events assign unityActivity, and most paths read it, so a Start event must arrive before
 * any other SDK event or callback. Activity lifecycle events are relayed to the SDK, and the
 * destroy event unsubscribes every listener.
 */
package com.velnolix.sdk.quick;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hms.pps.AdChannelInfoClient;
import com.velnolix.body.UnityActivity;
import com.velnolix.body.event.ZEvent;
import com.velnolix.body.event.ZEventCenter;
import com.velnolix.body.event.ZEventDispatch;
import com.velnolix.body.event.ZEventMgr;
import com.mqwuc.Extend;
import com.mqwuc.Payment;
import com.mqwuc.Platform;
import com.mqwuc.Sdk;
import com.mqwuc.User;
import com.mqwuc.entity.GameRoleInfo;
import com.mqwuc.entity.OrderInfo;
import com.mqwuc.entity.UserInfo;
import com.mqwuc.notifier.ExitNotifier;
import com.mqwuc.notifier.InitNotifier;
import com.mqwuc.notifier.LoginNotifier;
import com.mqwuc.notifier.LogoutNotifier;
import com.mqwuc.notifier.PayNotifier;
import com.mqwuc.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;

public class QuickMgr {
	//初始提供的参数
    private String productCode;
    /**
     * init reads productCode and productKey from meta-data and strips every 'a' from them before
     * passing them to Sdk.init.
     */
    private String productKey;
    private UnityActivity unityActivity;
    /**
     * Holds the text of the first QuickForOPPOGame argument. It stays the string "false" until
     * that event arrives, and it is sent to Unity as OnOppoInfo.
     */
    private String startFromOgc = "false";
    //用户ID和会话
    private String uid;
    /**
     * The login and switch-account notifiers fill uid and session. QuickForOPPOGame_ZEvent treats
     * a non-null uid as proof that a login has completed.
     */
    private String session;
    //华为广告追踪
    private String huaweichannel = "Null";
    /**
     * The background thread in HuaweiInfo fills both fields. Until that thread finishes, or if it
     * fails, they keep the literal text "Null", and a type-24 login reports that text.
     */
    private String huaweiinstallTime = "Null";
    
    /**
     * 应用设置页的requestcode
     */
    private final int REQUEST_RECORD_PERMISSION_SETTING=999;
    
    public QuickMgr()
    {
    	super();
    	// Notifiers are registered first, so the SDK already has receivers when the Start event
    	// later triggers Sdk init. Each listener stays subscribed until Destory runs on the
    	// destroy event.
    	InitNotifier();
    	System.out.println("=========QuickMgr");
    	ZEventCenter.addStateListener(ZEventMgr.QuickMgr_Start, Start_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.QuickMgr_Longin, Login_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.QuickMgr_SetGameRoleInfo, SetGameRoleInfo_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.QuickMgr_Pay, Pay_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.QuickMgr_Logout, logout_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.OPPOCommUnity, OPPOCommUnity_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.OpenOPPOGameCenter, OpenOPPOGameCenter_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.QuickForOPPOGame, QuickForOPPOGame_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.QuickMgr_Create, onCreate_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.Override_onStart, onStart_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.Override_onBackPressed, exit_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.Override_onRestart, onRestart_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.Override_onResume, onResume_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.Override_onPause, onPause_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.Override_onStop, onStop_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.Override_onDestroy, onDestroy_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.Override_onNewIntent, onNewIntent_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.Override_onActivityResult, onActivityResult_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.Override_onDestroy, onDestroy_ZEvent);
    	ZEventCenter.addStateListener(ZEventMgr.Override_onRequestPermissionsResult, onRequestPermissionsResult_ZEvent);
    	
    }
    
    /**
     * Removes every listener that the constructor adds.
     */
    public void Destory()
    {
    	ZEventCenter.removeStateListener(ZEventMgr.QuickMgr_Start, Start_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.QuickMgr_Longin, Login_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.QuickMgr_SetGameRoleInfo, SetGameRoleInfo_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.QuickMgr_Pay, Pay_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.QuickMgr_Logout, logout_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.OPPOCommUnity, OPPOCommUnity_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.OpenOPPOGameCenter, OpenOPPOGameCenter_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.QuickForOPPOGame, QuickForOPPOGame_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.QuickMgr_Create, onCreate_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.Override_onStart, onStart_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.Override_onBackPressed, exit_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.Override_onRestart, onRestart_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.Override_onResume, onResume_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.Override_onPause, onPause_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.Override_onStop, onStop_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.Override_onDestroy, onDestroy_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.Override_onNewIntent, onNewIntent_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.Override_onActivityResult, onActivityResult_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.Override_onDestroy, onDestroy_ZEvent);
    	ZEventCenter.removeStateListener(ZEventMgr.Override_onRequestPermissionsResult, onRequestPermissionsResult_ZEvent);
    }
    
	/**
	 * Entry point. It stores the activity from arg1, then calls onCreate(null) so the SDK sees
	 * onCreate before init runs. init reads unityActivity, so the assignment must come first.
	 */
	private ZEventDispatch Start_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			System.out.println("=================Start_ZEvent");
			unityActivity = (UnityActivity) event.arg1;
			onCreate(null);
			OnInit();
		}
	};
	/**
	 * Refreshes unityActivity from arg1 before asking the SDK to log in. The result arrives later
	 * through the LoginNotifier.
	 */
	private ZEventDispatch Login_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			System.out.println("=================Login_ZEvent");
			unityActivity = (UnityActivity) event.arg1;
			onLogin();
		}
	};
	private ZEventDispatch QuickForOPPOGame_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			System.out.println("=================QuickForOPPOGame_ZEvetn");
			startFromOgc= event.args[0].toString();
			// If a login has already succeeded (uid is set), the value is pushed to Unity at once.
			// Otherwise the type-23 login notifier sends it after login, so Unity gets it
			// whichever event comes first.
			if(uid != null)
			{
				UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnOppoInfo", startFromOgc);
			}
			System.out.println("=================QuickForOPPOGame_ZEvetn="+startFromOgc);
		}
	};
	private ZEventDispatch SetGameRoleInfo_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			System.out.println("=================SetGameRoleInfo_ZEvent");
			// Expects at least 18 arguments in the order of OnSetGameRoleInfo's parameters. The
			// last one becomes isCreateNpc, which is true only for the exact text "1", so "true"
			// or " 1" gives false. A null argument throws from toString.
			OnSetGameRoleInfo(
					event.args[0].toString(), event.args[1].toString(), event.args[2].toString(), event.args[3].toString(),
					event.args[4].toString(), event.args[5].toString(), event.args[6].toString(), event.args[7].toString(),
					event.args[8].toString(), event.args[9].toString(), event.args[10].toString(), event.args[11].toString(),
					event.args[12].toString(), event.args[13].toString(), event.args[14].toString(), event.args[15].toString(),
					event.args[16].toString(), event.args[17].toString().equals("1"));
			System.out.println("=================SetGameRoleInfo_ZEvent="+event.args[17].toString());
			System.out.println("=================SetGameRoleInfo_ZEvent=="+event.args[17].toString() == "1");
			System.out.println("=================SetGameRoleInfo_ZEvent==="+event.args[17].toString().equals("1"));
		}
	};
	private ZEventDispatch Pay_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			// Expects 14 arguments in OnPay's parameter order. All of them are passed on as text,
			// and OnPay converts the numeric ones.
			OnPay(
					event.args[0].toString(), event.args[1].toString(), event.args[2].toString(), event.args[3].toString(),
					event.args[4].toString(), event.args[5].toString(), event.args[6].toString(), event.args[7].toString(),
					event.args[8].toString(), event.args[9].toString(), event.args[10].toString(), event.args[11].toString(),
					event.args[12].toString(), event.args[13].toString());				
		}
	};
	private ZEventDispatch OPPOCommUnity_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			System.out.println("=================OPPOCommUnity_ZEvetn");
			OPPOCommUnity();
		}
	};
	private ZEventDispatch OpenOPPOGameCenter_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			System.out.println("=================OpenOPPOGameCenter_ZEvetn");
			OpenOPPOGameCenter();
		}
	};
	private ZEventDispatch logout_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			OnLogout();
		}
	};
	private ZEventDispatch onCreate_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			// Reads the event's single arg field, not arg1 or args, and casts it to Bundle.
			onCreate((Bundle)event.arg);
		}
	};
	private ZEventDispatch onStart_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			onStart();		
		}
	};
	private ZEventDispatch exit_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			OnExit();
		}
	};
	private ZEventDispatch onResume_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			onResume();
		}
	};
	
	private ZEventDispatch onRestart_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			onRestart();
		}
	};
	

	private ZEventDispatch onPause_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			onPause();	
		}
	};
	private ZEventDispatch onStop_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			onStop();	
		}
	};
	
	private ZEventDispatch onDestroy_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			// Unsubscribes this instance's listeners first, then forwards onDestroy to the SDK.
			Destory();
			onDestroy();			
		}
	};
	
	
	private ZEventDispatch onNewIntent_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			// args[0] must be an Intent, or null.
			onNewIntent((Intent)event.args[0]);	
		}
	};

	private ZEventDispatch onActivityResult_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			// args[0] and args[1] go through toString and parseInt, so Integer values and numeric
			// String values both work. args[2] must be an Intent or null.
			onActivityResult(Integer.parseInt(event.args[0].toString()), Integer.parseInt(event.args[1].toString()), (Intent)event.args[2]);	
		}
	};
	
	private ZEventDispatch onRequestPermissionsResult_ZEvent = new ZEventDispatch() {
		@Override
		public void Changed(ZEvent event) {
			// Only the request code is parsed from text. args[1] and args[2] must already be a
			// String[] and an int[].
			onRequestPermissionsResult(Integer.parseInt(event.args[0].toString()), (String[])event.args[1], (int[])event.args[2]);	
		}
	};
	
	
    //*****************************************************************************************
    //******************************程序员自行设定区                 *******************************
    //*****************************************************************************************
    
    //华为广告追踪信息
	public void HuaweiInfo() {
        // Runs only when the channel type is 24. The lookup runs on a new thread, and its results
        // land in the shared fields later, with no signal when it finishes.
        if (Extend.getInstance().getChannelType() == 24) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						AdChannelInfoClient.Info info = AdChannelInfoClient.getAdChannelInfo(unityActivity, false);
						if (info != null) {
							huaweichannel = info.getChannelInfo();
							huaweiinstallTime = String.valueOf(info.getInstallTimestamp());
							System.out.println("华为广告追踪获取成功"+ huaweichannel + huaweiinstallTime);
						}
					} catch (Exception e) {
						// Any exception is only logged, and both fields keep "Null".
						System.out.println("华为channel获取失败");
					}
				}
			}).start();

		}
	}
    
    //初始化
    public void init() {
    	// HuaweiInfo starts its background lookup before the UI-thread work is queued, so the two
    	// run alongside each other.
    	HuaweiInfo();
    	unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The keys are read from the meta-data of the SplashActivity component in this
				// package, not from the application element, so they must be declared on that
				// activity.
				ComponentName name = new ComponentName(unityActivity.getPackageName(), "com.velnolix.sdk.quick.SplashActivity");
				System.out.println("顺玩SDK登陆:"+"name:"+name.toString());
				try {
					ActivityInfo info = unityActivity.getPackageManager().getActivityInfo(name, PackageManager.GET_META_DATA );
					System.out.println("顺玩SDK登陆:"+"info:"+info.toString());
					productCode = info.metaData.getString("ProductCode");
					productKey = info.metaData.getString("ProductKey");
					// Every 'a' character is removed, e.g. "a12a34" becomes "1234". The stripped
					// values are the ones passed to Sdk.init.
					productCode = productCode.replace("a", "");
					productKey = productKey.replace("a", "");
					System.out.println("之前"+"productCode:"+productCode+"productKey:"+productKey);
					System.out.println("之后"+"productCode:"+productCode+"productKey:"+productKey);
					//检测权限
			        if (ContextCompat.checkSelfPermission(unityActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED||
			        	ContextCompat.checkSelfPermission(unityActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			            // Asks for both permissions, with request code 1, when either is missing.
			            // init does not wait for the answer, which is handled by
			            // onRequestPermissionsResult when the activity relays it.
			            ActivityCompat.requestPermissions(unityActivity, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			        }
				} catch (PackageManager.NameNotFoundException e) {
					// If the component is not found, the keys keep their previous values (null on
					// a first run), and execution still continues to the SDK init below.
					e.printStackTrace();	
					System.out.println("顺玩SDK登陆失败--productCode和productKey");
				}
				//OPPO渠道(23)不在此初始化SDK
		        if (Extend.getInstance().getChannelType()!=23) {
		        	 // For every channel type except 23, the SDK is initialised here with whatever
		        	 // the keys hold. Success or failure comes back through the InitNotifier.
		        	 Sdk.getInstance().init(unityActivity, productCode, productKey);
				}
			}
		});
    }
    //登录
    public void onLogin(){
    	System.out.println("顺玩SDK登陆--onLogin");
    	unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				System.out.println("顺玩SDK登陆--runOnUiThread-run");
				// The outcome is delivered to the LoginNotifier set in InitNotifier.
				User.getInstance().login(unityActivity);
			}
		});
    }
    //支付 角色信息接口
    public void OnSetGameRoleInfo(
    		String ServerID,
    		String ServerName,
    		String GameRoleName,
    		String GameRoleID,
    		String GameBalance,
    		String VipLevel,
    		String GameUserLevel,
    		String PartyName,
    		String RoleCreateTime,
    		String PartyId,
    		String GameRoleGender,
    		String GameRolePower,
    		String PartyRoleId,
    		String PartyRoleName,
    		String ProfessionId,
    		String Profession,
    		String FriendList,
    		 boolean isCreateNpc){
    	
    	System.out.println("=================User===服务器ID:"+ServerID
    			+"服务器名称:"+ServerName
    			+"角色名:"+GameRoleName
    			+"角色ID:"+GameRoleID
    			+"余额:"+GameBalance
    			+"VIP级别:"+VipLevel
    			+"角色等级:"+GameUserLevel
    			+"帮派名称:"+PartyName
    			+"角色创建时间:  "+RoleCreateTime
    			+"帮派ID:  "+PartyId
    			+"性别:  "+GameRoleGender
    			+"战力:  "+GameRolePower
    			+"角色在帮派中的ID:  "+PartyRoleId
    			+"角色在帮派中的名称:  "+PartyRoleName
    			+"职业ID:  "+ProfessionId
    			+"职业名称:  "+Profession
    			+"好友关系列表:"+FriendList);
    	// Copies each argument into a new GameRoleInfo on the calling thread. Only the SDK call
    	// moves to the UI thread, capturing roleInfo and isCreateNpc.
    	final GameRoleInfo roleInfo = new GameRoleInfo();
    	roleInfo.setServerID(ServerID);
    	roleInfo.setServerName(ServerName);
    	roleInfo.setGameRoleName(GameRoleName);
    	roleInfo.setGameRoleID(GameRoleID);
    	roleInfo.setGameBalance(GameBalance);
    	roleInfo.setVipLevel(VipLevel);
    	roleInfo.setGameUserLevel(GameUserLevel);
    	roleInfo.setPartyName(PartyName);
    	roleInfo.setRoleCreateTime(RoleCreateTime);
    	roleInfo.setPartyId(PartyId);
    	roleInfo.setGameRoleGender(GameRoleGender);
    	roleInfo.setGameRolePower(GameRolePower);
    	roleInfo.setPartyRoleId(PartyRoleId);
    	roleInfo.setPartyRoleName(PartyRoleName);
    	roleInfo.setProfessionId(ProfessionId);
    	roleInfo.setProfession(Profession);
    	roleInfo.setFriendlist(FriendList);
    	
    	unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().setGameRoleInfo(unityActivity, roleInfo, isCreateNpc);
			}
		});
    	
    }
    //支付
    public void OnPay(
    		String ServerID,
    		String ServerName,
    		String GameRoleName,
    		String GameRoleID,
    		String GameUserLevel,
    		String VipLevel,
    		String GameBalance,
    		String PartyName,
    		String CpOrderID,
    		String GoodsName,
    		String Count,
    		String Amount,
    		String GoodsID,
    		String ExtrasParams){
    	// Only eight role fields are set here, fewer than OnSetGameRoleInfo sets.
    	final GameRoleInfo roleInfo = new GameRoleInfo();
    	roleInfo.setServerID(ServerID);
    	roleInfo.setServerName(ServerName);
    	roleInfo.setGameRoleName(GameRoleName);
    	roleInfo.setGameRoleID(GameRoleID);
    	roleInfo.setGameUserLevel(GameUserLevel);
    	roleInfo.setVipLevel(VipLevel);
    	roleInfo.setGameBalance(GameBalance);
    	roleInfo.setPartyName(PartyName);
    	
    	final OrderInfo orderInfo = new OrderInfo();
    	orderInfo.setCpOrderID(CpOrderID);
    	orderInfo.setGoodsName(GoodsName);
    	// Count and Amount are parsed before the UI post. Text such as "six" throws
    	// NumberFormatException here and no payment starts, while "6" and "6.00" give 6 and 6.0.
    	orderInfo.setCount(Integer.parseInt(Count));
    	orderInfo.setAmount(Double.parseDouble(Amount));
    	orderInfo.setGoodsID(GoodsID);
    	orderInfo.setExtrasParams(ExtrasParams);
    	System.out.println("QuickMgr_ExtrasParams"+ExtrasParams);
    	unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The outcome comes back through the PayNotifier set in InitNotifier.
				Payment.getInstance().pay(unityActivity, orderInfo, roleInfo);
			}
		});
    }
    
    //登出 主要应用宝球需要
    public void OnLogout(){
       	try {
    		// Each SDK is reached through reflection, so this runs whether or not that SDK is
    		// packaged. A missing class throws ClassNotFoundException, which is logged, and the
    		// second block still runs.
    		Class yyb = Class.forName("com.tencent.ysdk.api.YSDKApi");
    		System.out.println("应用宝注销:"+yyb.toString());
    		Method yyblogout = yyb.getMethod("logout");
    		// Invoking with a null target calls logout as a static method.
    		yyblogout.invoke(null);
    		System.out.println("============UnityActivity logout yyb");
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
       	try {
    		Class baidu = Class.forName("com.baidu.gamesdk.BDGameSDK");
    		System.out.println("百度注销:"+baidu.toString());
    		Method baidulogout = baidu.getMethod("logout");
    		baidulogout.invoke(null);
    		System.out.println("============UnityActivity logout baidu");
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
      	
    }
    
    public void OPPOCommUnity(){
    	try {
			// callFunction takes the activity and a numeric function code. Any exception it throws
			// is logged and not passed on.
			Extend.getInstance().callFunction(unityActivity,300);
			System.out.println("打开oppo社区");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public void OpenOPPOGameCenter(){
    	try {
			// Same pattern as OPPOCommUnity, with a different function code.
			Extend.getInstance().callFunction(unityActivity,302);
			System.out.println("打开oppo游戏中心");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    //退出游戏
    public void OnExit(){
    	unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// When the platform shows its own exit dialog, exit is called directly. Otherwise
				// a local confirm dialog is shown, and exit runs only from its positive button.
				// The negative button has no listener and just closes the dialog. The exit result
				// reaches Unity through the ExitNotifier.
				if (Platform.getInstance().isShowExitDialog()) {
		        	Sdk.getInstance().exit(unityActivity);

				}else {
					new AlertDialog.Builder(unityActivity)
			        .setTitle("退出")
			        .setMessage("是否退出游戏?")
			        .setPositiveButton("确定", new DialogInterface.OnClickListener(){
			            @Override
			            public void onClick(DialogInterface dialog, int which) {

			            	Sdk.getInstance().exit(unityActivity);

			            }
			        })
			        .setNegativeButton("取消", null)
			        .show();
					
				}					

			}
		});
    }
    
    
	//*****************************************************************************************
    //******************************系统通知区                         *******************************
    //*****************************************************************************************
    //初始化通知
    public void InitNotifier(){
    	// Registering the notifiers needs no activity, because unityActivity is read only when a
    	// callback fires. Any callback must therefore come after Start has stored the activity.
    	Platform.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnInitSuccess", "初始化成功，游戏中不需要此提示");
			}

			@Override
			public void onFailed(String message, String trace) {

				UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnInitFail", message);
			}
		});

    	//登录通知
    	Platform.getInstance().setLoginNotifier(new LoginNotifier() {
				@Override
				public void onSuccess(UserInfo userInfo) {
					// The identity is stored before any message is built. The branches differ only
					// in how the message to Unity is formed and which extra messages follow it.
					uid = userInfo.getUID();
					session = userInfo.getToken();
					int ChannelType = Extend.getInstance().getChannelType();
					int oppo =23;
					int vivo =17;
					int huawei =24;
					System.out.println("登陆ChannelType--"+ChannelType);
					// For type 23 the user name carries two parts joined by @@@. For example, uid
					// "u1", token "t1" and name "ch9@@@ad7" give "u1*t1*ch9*ad7". The escaped @ in
					// the regex matches a plain @. An OnOppoInfo message with the stored
					// startFromOgc follows.
					if (ChannelType==oppo) {
						String userName = userInfo.getUserName();
						String[] sdkInfoArr = userName.split("\\@@@");
						String channel = sdkInfoArr[0];
						String adid = sdkInfoArr[1];
						String strMessage = uid + "*" + session + "*" + channel + "*" + adid ;		
						System.out.println("顺玩 OPPO SDK登陆--onSuccess"+uid);
						UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnLoginSuccess", strMessage);	
						UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnOppoInfo", startFromOgc);	
						System.out.println("OPPO游戏中心打开--"+startFromOgc);
					} else if (ChannelType==vivo) {
						String userName = userInfo.getUserName();
						// For type 17 the name is split into user name then channel, and adid is a
						// null reference that prints as "null". For example, "bob@@@ch3" gives
						// "u1*t1*ch3*null*bob", sent as VivoLoginSuccess. A name without @@@ makes
						// sdkInfoArr[1] throw, and the catch then sends OnLoginSuccess with just
						// "u1*t1".
						try {
							String[] sdkInfoArr = userName.split("@@@");
							String uname = sdkInfoArr[0];
							String adid=null;
							String channel = sdkInfoArr[1];
							String strMessage = uid + "*" + session + "*" + channel + "*" + adid + "*" + uname;
							System.out.println("顺玩 VIVO SDK登陆--onSuccess"+uid);
							UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "VivoLoginSuccess", strMessage);
						} catch (Exception e) {
							e.printStackTrace();
							String strMessage = uid + "*" + session ;
							System.out.println("顺玩 VIVO SDK登陆--onSuccess"+uid);
							UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnLoginSuccess", strMessage);
						}
					} else if  (ChannelType==huawei) {
						// Type 24 also reports the ad-tracking fields as channel*installTime.
						// These read "Null*Null" if HuaweiInfo has not filled them yet.
						String strMessage = uid + "*" + session;
						System.out.println("华为SDK登陆--onSuccess" + uid);
						UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnLoginSuccess", strMessage);
						UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "HuaweiChannelSuccess", huaweichannel + "*" + huaweiinstallTime);
					} else if (ChannelType!=oppo && ChannelType!=vivo && ChannelType!=huawei) {
						// Any other channel type sends only uid*session.
						String strMessage = uid + "*" + session;
						System.out.println("顺玩SDK登陆--onSuccess"+uid);
						UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnLoginSuccess", strMessage);
					}


				
				}

				@Override
				public void onFailed(String message, String trace) {

					UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnLoginFail", message);
				}

				@Override
				public void onCancel() {
					// A cancelled login reuses OnLoginFail with an empty message.
					UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnLoginFail", "");
				}
			});
    	
    	//注销通知
    	Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				// Only success reaches Unity; a logout failure is dropped.
				UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnLogoutSuccess", "");
			}
			@Override
			public void onFailed(String message, String trace) {

			}
		});
    	
		
    	//切换账号通知
    	Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
				@Override
				public void onSuccess(UserInfo userInfo) {
					// Parses exactly as the login notifier does, but reports to
					// OnUserSwitchSuccess. The one exception is the type-17 success path, which
					// still sends VivoLoginSuccess.
					uid = userInfo.getUID();
					session = userInfo.getToken();
					int ChannelType = Extend.getInstance().getChannelType();
					int oppo =23;
					int vivo =17;
					int huawei =24;
					System.out.println("登陆ChannelType--"+ChannelType);
					if (ChannelType==oppo) {
						String userName = userInfo.getUserName();
						String[] sdkInfoArr = userName.split("\\@@@");
						String channel = sdkInfoArr[0];
						String adid = sdkInfoArr[1];
						String strMessage = uid + "*" + session + "*" + channel + "*" + adid ;		
						System.out.println("顺玩 OPPO SDK登陆--onSuccess"+uid);
						UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnUserSwitchSuccess", strMessage);
						UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnOppoInfo", startFromOgc);
						System.out.println("OPPO游戏中心打开--"+startFromOgc);
					} else if (ChannelType==vivo) {
						String userName = userInfo.getUserName();
						try {
							String[] sdkInfoArr = userName.split("@@@");
							String uname = sdkInfoArr[0];
							String adid=null;
							String channel = sdkInfoArr[1];
							String strMessage = uid + "*" + session + "*" + channel + "*" + adid + "*" + uname;
							System.out.println("顺玩 VIVO SDK登陆--onSuccess"+uid);
							UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "VivoLoginSuccess", strMessage);
						} catch (Exception e) {
							e.printStackTrace();
							String strMessage = uid + "*" + session ;
							System.out.println("顺玩 VIVO SDK登陆--onSuccess"+uid);
							UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnUserSwitchSuccess", strMessage);
						}
					} else if  (ChannelType==huawei) {
						String strMessage = uid + "*" + session;
						System.out.println("华为SDK登陆--onSuccess" + uid);
						UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnUserSwitchSuccess", strMessage);
						UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "HuaweiChannelSuccess", huaweichannel + "*" + huaweiinstallTime);
					} else if (ChannelType!=oppo && ChannelType!=vivo && ChannelType!=huawei) {
						String strMessage = uid + "*" + session;
						System.out.println("顺玩SDK登陆--onSuccess"+uid);
						UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnUserSwitchSuccess", strMessage);
					}
				}
				@Override
				public void onFailed(String message, String trace) {

					UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnUserSwitchFail", message);
				}

				@Override
				public void onCancel() {
					UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnUserSwitchFail", "");
				}
			});
    	
    	//支付通知
    	Platform.getInstance().setPayNotifier(new PayNotifier() {
				@Override
				public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
					// Success sends an empty message; the order IDs and extras are not passed to
					// Unity.
					UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnPaySuccess", "");
				}

				@Override
				public void onFailed(String cpOrderID, String message, String trace) {

					UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnPayFail", message);
				}

				@Override
				public void onCancel(String cpOrderID) {
					// Cancel passes the CP order ID, while failure passes the SDK message instead.
					UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnPayCancel", cpOrderID);
				}
			});
    	
    	//退出游戏通知
    	Platform.getInstance().setExitNotifier(new ExitNotifier() {
				@Override
				public void onSuccess() {
					// Sent after the SDK finishes exiting, whichever way OnExit started it.
					UnityPlayer.UnitySendMessage(unityActivity.UnitySkdCallBack, "OnExitGameSuccess", "");
				}

				@Override
				public void onFailed(String message, String trace) {
				}
			});
    }
    //*****************************************************************************************
    //******************************活动相关函数区                    *******************************
    //*****************************************************************************************
    
    public void OnInit(){
    	init();
    }
    
    public void onCreate(Bundle savedInstanceState) {
    	// The SDK receives only the stored activity, not the bundle.
    	Sdk.getInstance().onCreate(unityActivity);
    }

    
    /**
     * Each lifecycle method forwards to the matching Sdk call with the stored activity. Start must
     * therefore have set the activity before the first relayed lifecycle event.
     */
    protected void onStart() {
    	Sdk.getInstance().onStart(unityActivity);
	}
    protected void onRestart() {
    	Sdk.getInstance().onRestart(unityActivity);
	}
    protected void onPause() {
    	Sdk.getInstance().onPause(unityActivity);
	}

    protected void onResume() {
    	Sdk.getInstance().onResume(unityActivity);
	}

    protected void onStop() {
    	Sdk.getInstance().onStop(unityActivity);
	}

    protected void onDestroy() {
    	Sdk.getInstance().onDestroy(unityActivity);
	}


    protected void onNewIntent(Intent intent) {
    	// Unlike the other lifecycle relays, this passes only the intent.
    	Sdk.getInstance().onNewIntent(intent);
	}

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Also receives the result of the app-settings screen that the permission dialog below
    	// opens with code 999.
    	Sdk.getInstance().onActivityResult(unityActivity, requestCode, resultCode, data);
	}

	protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result is checked. For the request made in init, that is
		// READ_PHONE_STATE. requestCode is not checked, so every permission result passes through
		// here. An interrupted request delivers no results and is ignored.
		if(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED){
			Log.e("Unity", "onRequestPermissionsResult Fail");
			// The dialog path is taken unless both rationale checks return true. Android returns
			// false for a permission denied with "don't ask again". For example, true for phone
			// state and false for storage still shows the dialog.
			if (ActivityCompat.shouldShowRequestPermissionRationale(unityActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
					&& ActivityCompat.shouldShowRequestPermissionRationale(unityActivity, Manifest.permission.READ_PHONE_STATE)) {
				Log.d("Unity", "ActivityCompat shouldShowRequestPermissionRationale true");
				//第一次被拒绝
			} else {
				Log.e("Unity", "ActivityCompat shouldShowRequestPermissionRationale false");
				//二次被拒绝
				AlertDialog.Builder normalDialog = new AlertDialog.Builder(unityActivity);
				normalDialog.setTitle("权限设置");
				normalDialog.setMessage("请在设置中打开权限");
				normalDialog.setPositiveButton("前往应用设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens this app's system details page through a package: URI built from
						// the package name, where the user can grant the permissions by hand.
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", unityActivity.getPackageName(), null);
						intent.setData(uri);
						unityActivity.startActivityForResult(intent, REQUEST_RECORD_PERMISSION_SETTING);
					}
				});
				normalDialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Closing only shows a toast. Nothing is requested again, so the
						// permissions stay denied until a later request.
						Toast.makeText(unityActivity, "权限被拒绝", Toast.LENGTH_SHORT).show();
					}
				});
				normalDialog.show();
			}
		}
	}
}
