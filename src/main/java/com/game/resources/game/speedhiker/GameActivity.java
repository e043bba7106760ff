/*
 * Hosts the game by building a GameContext that holds every scene under a fixed numeric id, and by
 * drawing the current scene through a GLSurfaceView that renders continuously. Touches and back
 * presses go to the current scene. The context calls back into onSceneChange, which sets ad
 * visibility, ad side and background music, and into onSceneShow, which can redirect a requested
 * scene. Messages sent to the Handler created with this activity as callback reach handleMessage
 * on the main thread, which shows ads, dialogs, rating, sharing and purchases. Default preferences
 * keep the volumes, the first-play flag, the average time and the last log time, while a secured
 * preference keeps the ad-free flag and the per-install random part of the device id.
 */
package com.game.resources.game.speedhiker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.imadpush.ad.poster.AppPosterManager;
import com.mobilehkcn.billingtest.impl.BillingService;
import com.mobilehkcn.billingtest.impl.ResponseHandler;
import com.melsaro.D;
import com.game.resources.api.promptclient.more.MoreHelper;
import com.game.resources.api.promptclient.prompt.PromptUtil;
import com.game.resources.api.promptclient.util.RateUtil;
import com.game.resources.api.promptclient.util.ShareFileUtil;
import com.game.resources.api.promptclient.util.ShareUtil;
import com.game.resources.api.security.SecuredPreference;
import com.game.resources.game.AbstractGameActivity;
import com.game.resources.game.Camera;
import com.game.resources.game.Cost;
import com.game.resources.game.GLConfigChooser;
import com.game.resources.game.GLRender;
import com.game.resources.game.GameDatas;
import com.game.resources.game.LayoutFactory;
import com.game.resources.game.Screen;
import com.game.resources.game.conf.PropUpgradeConst;
import com.melsaro.game.model.ComponentManager;
import com.game.resources.game.model.GameContext;
import com.game.resources.game.model.Record;
import com.game.resources.game.model.SceneManager;
import com.game.resources.game.scene.AbstractScene;
import com.game.resources.game.scene.AutoMatchScene;
import com.game.resources.game.scene.ChargeScene;
import com.game.resources.game.scene.ConfigScene;
import com.game.resources.game.scene.CoverScene;
import com.game.resources.game.scene.GameOverScene;
import com.game.resources.game.scene.GameScene;
import com.game.resources.game.scene.HelpScene;
import com.game.resources.game.scene.MultipScene;
import com.game.resources.game.scene.QuitDialog;
import com.game.resources.game.scene.ShopScene;
import com.game.resources.game.sound.SoundManager;
import com.game.resources.game.theme.Theme;
import com.game.resources.log.RecordManager;
import com.game.resources.utils.net.TaskManager;

import java.util.Locale;
import java.util.Random;

public class GameActivity extends AbstractGameActivity implements View.OnTouchListener, SceneManager.SceneChangeListener,
		Handler.Callback,PropUpgradeConst {
	/**
	 * Message codes for handleMessage, alongside SHOW_ADS..SHOW_MORE (0 to 3); a new code must not
	 * reuse any of these values.
	 */
	public static final int ACTION_INPUT = 16;
	public static final int RATE = 17;
	public static final int UPDATE_SOUND = 18;
	public static final int COVER_SHARE = 19;
	public static final int CHARGE = 20;
	public static final int PROMPT = 21;
	private final static int DROIDHEN_LOGID = 14;
	/**
	 * Handler on the creating thread, given to the purchase observer; it is separate from the
	 * Handler(this) given to the context, which routes messages to handleMessage.
	 */
	Handler mHandler= new Handler();
	/**
	 * volatile so that a write from one thread is seen by showAds and isAdFree on another.
	 */
	protected volatile boolean _adFree;
	/**
	 * Time in milliseconds of the last start log record, or -1 if none; persisted under LOG_FLAG.
	 */
	private long _laststart;
	/**
	 * Android ID followed by a per-install random number, built in initConfig.
	 */
	private String _deviceid;
	private String _model;
	private GameContext _context;
	private GameDatas _datas;
	private GLSurfaceView.Renderer _render;
	private GLSurfaceView _glSurfaceView;
	private QuitDialog _quitdialog;
	/** 封面场景 */
	private CoverScene _cover;
	/** 升级商店场景 */
	private ShopScene _shop;
	/** 帮助场景 */
	private HelpScene _help;
	/** 游戏内容场景 */
	private GameScene _game;
	/** 游戏结束场景 */
	private GameOverScene _gameover;
	/** (游戏场景＋游戏结束）的组合场景 */
	private MultipScene _gameoverMul;
	/** 自动匹配场景 */
	private AutoMatchScene _automatch;
	/** 用户设置 */
	private ConfigScene _config;
	/**
	 * Cover plus config composite, registered as id 12.
	 */
	private MultipScene _configwrap;
	/** 自动匹配场景+ShopScene 的组合场景 */
	private MultipScene _automatchwrap;
	/** 退出界面 */
	private MultipScene _quitwrap;
	private BackMusic _music;
	private SoundManager _soundMgr;
	/**
	 * RelativeLayout parent-alignment rule that showAds applies to the ad area; onSceneChange sets
	 * it for each scene.
	 */
	private int _adsAlineX;
	/**
	 * Effect volume in 0..1; at 0 the sound manager is obtained with sound off.
	 */
	private float _soundon;
	private float _musicon;
	/**
	 * Stays true until saveFirstPlay; while true, onSceneShow routes the shop through help.
	 */
	private boolean _firstPlay;
	/**
	 * Running average of game times, restored in initConfig and written back in onPause.
	 */
	private AverageTime _timeaverage;
	private AdController _adcontroller;
	private View content;
	private BillingService mBillingService;
	private SpeedPurchaseObserver mPurchaseObserver;
	// 是否有购买权限
	private boolean _supportPurchase = true;
	public final static String ARLRDBD="arlrdbd";
	public final static String ARIAL="arial";
	public static final int DLG_CANNOT_CONNECT_ID = 123;
	public static final int DLG_BILLING_NOT_SUPPORTED_ID = 124;
	
	
	/**
	 * Codes for which handleMessage returns true at once, without reaching the common return.
	 */
	public static final int SHOW_ADS = 0;
	public static final int HIDE_ADS = 1;
	public static final int MSG_AD_FREE = 2;
	public static final int SHOW_MORE = 3;
	/**
	 * Keys into the default shared preferences; AD_FREE and DEVICE_RANDOM are stored in the
	 * secured CONFIG store instead.
	 */
	private static final String SOUND_KEY = "SOUND_VOL";
	private static final String MUSIC_KEY = "MUSIC_VOL";
	public static final String FIRST_PLAY = "FIRST_PLAY";
	public static final String AVERAGE_TIME = "AVERAGE_TIME";
	public static final String CONFIG = "config";
	public static final String LOG_FLAG = "LOG_FLAG";
	public static final String AD_FREE = "AD_FREE";

	public static final String DEVICE_RANDOM = "DEVICE_RANDOM";

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_laststart = -1;
		// Must exist before initConfig, which fills it from the stored string.
		_timeaverage = new AverageTime();
		// Runs first so that _deviceid, the sound manager and the saved settings are ready before
		// the scenes and renderer are built.
		initConfig();
		Camera camera = new Camera(0, 0);
		ComponentManager compMgr = D
				.createCompMgr(this.getResources());
		_datas = new GameDatas(this);
		// Handler(this) makes handleMessage the callback for messages sent on that handler.
		_context = new GameContext(this, new Handler(this), this, camera,
				compMgr);

		// Fonts are registered under the ARIAL and ARLRDBD keys so that text can look them up by
		// name.
		_context.getTextPool().addFont(ARIAL,
				Typeface.createFromAsset(getAssets(), "fonts/arial.ttf"));
		_context.getTextPool().addFont(ARLRDBD,
				Typeface.createFromAsset(getAssets(), "fonts/arlrdbd.ttf"));
		initScenes();
		// Seeds the shop with the stored player name; this needs initScenes to have created _shop.
		_shop.onUserInput(_datas.getRecord().getName());
		_render = new GLRender(_context, camera);
		_glSurfaceView = new GLSurfaceView(this);
		GLConfigChooser eglChooser = new GLConfigChooser();
		// Candidate EGL configurations for GLConfigChooser to pick from.
		eglChooser.addConfig(5, 6, 5, 0, 0, 1);
		eglChooser.addConfig(4, 4, 4, 0, 0, 1);
		eglChooser.addConfig(4, 4, 4, 0, 0, 0);
		_glSurfaceView.setEGLConfigChooser(eglChooser);
		_glSurfaceView.setRenderer(_render);
		_glSurfaceView.setOnTouchListener(this);
		// Frames are drawn in a loop without any call to requestRender.
		_glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		_adcontroller = new AdController("YOUR_AD_PUBLISHER_ID");
		// Starts on the right because the first scene shown is the cover (id 1), which
		// onSceneChange also aligns right.
		_adsAlineX = RelativeLayout.ALIGN_PARENT_RIGHT;
		content = LayoutFactory.gen(this)
		.addFullScreenView(_glSurfaceView,R.id.gl_view).root();
		setContentView(content);
		// 初始化poster control
		new AppPosterManager(this, true);
		// Billing is set up last, after the content view is in place.
		initPurchase();
	}

	/**
	 * Registers scenes by id: 0 game, 1 cover, 2 shop, 3 game over, 4 game plus game over, 5
	 * charge, 6 auto match, 7 shop plus auto match, 8 help, 9 quit dialog, 10 game plus quit, 11
	 * config, 12 cover plus config. onResume, onSceneChange and onSceneShow all switch on these
	 * ids, so renumbering one means updating every switch.
	 */
	private void initScenes() {
		_context.register(_game = new GameScene(0, _context, this,
				_datas));
		_context.register(_cover = new CoverScene(1, _context));
		_context.register(_shop = new ShopScene(2, _context, this,
				_datas));
		_context.register(new ChargeScene(5, _context,
				_datas));
		// Game over reuses the cover's animation, so the cover must be built before it.
		_context.register(_gameover = new GameOverScene(3,
				_context, _cover.getAnima()));
		_context.register(_help = new HelpScene(8, _context));

		// Composites hold the same scene objects as the single scenes, so the game scene in ids 4
		// and 10 keeps its state when the game is shown inside them.
		_gameoverMul = new MultipScene(4, _context);
		_gameoverMul.addScene(_game, 1);
		_gameoverMul.addScene(_gameover, 1);
		_context.register(_gameoverMul);

		_context
				.register(_automatch = new AutoMatchScene(6,
						_context));
		_automatchwrap = new MultipScene(7, _context);
		_automatchwrap.addScene(_shop, 1);
		_automatchwrap.addScene(_automatch, 1);
		_context.register(_automatchwrap);
		_context.register(_quitdialog = new QuitDialog(9,
				_context));

		_quitwrap = new MultipScene(10, _context);
		_quitwrap.addScene(_game, 1);
		_quitwrap.addScene(_quitdialog, 1);
		_context.register(_quitwrap);
		_context.register(_config = new ConfigScene(11, _context));
		_configwrap = new MultipScene(12, _context);
		_configwrap.addScene(_cover, 1);
		_configwrap.addScene(_config, 1);
		_context.register(_configwrap);

		// Opens on the cover and lays all scenes out for the current screen size.
		_context.iniCurrent(1);
		_context.onChange(Screen._current.getWidth(),
				Screen._current.getHeight());
	}

	public GameDatas getDatas() {
		return _datas;
	}

	public void showNameInputDialog() {
	
	
		final EditText et = new EditText(this);
		et.setSingleLine();
		// Caps the name at 16 characters.
		et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		String name = _datas.getRecord().getName();
		// A null or empty stored name is shown as NONAME.
		if (name == null || name.length() == 0) {
			name = "NONAME";
		}
		et.setText(name);
		AlertDialog.Builder bd = new AlertDialog.Builder(this);
		bd.setTitle("Please input your name");
		bd.setIcon(R.drawable.icon);
		bd.setView(et);
		bd.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				String name = et.getEditableText().toString();
				// Empty input or the unchanged NONAME placeholder is ignored. Any other name goes
				// to the shop, the game scene, the saved record and TaskManager together with the
				// device id.
				if (name != null && !name.equals("")
						&& !name.equals(getDefaultName())) {
					_shop.onUserInput(name);
					_game.setUserName(name);
					_datas.getRecord().setName(name);
					TaskManager.updateUserName(_game, _deviceid, name);
				}
			}

			private String getDefaultName() {
				return "NONAME";
			}
		}).setNegativeButton("Cancel", null).show();

	}


	private void initConfig() {
		SecuredPreference sp = new SecuredPreference(this, CONFIG);
		_adFree = sp.getBoolean(AD_FREE, false);
		StringBuilder sb = new StringBuilder();
		// The device id is ANDROID_ID (or "" if it is null) followed by a random int that is
		// stored once and reused. For example, "abc" plus a stored "42" gives "abc42", so the id
		// stays stable across launches.
		String deviceId = android.provider.Settings.System.getString(
				getContentResolver(),
				android.provider.Settings.System.ANDROID_ID);
		if (deviceId == null) {
			deviceId = "";
		}
		sb.append(deviceId);
		String dataRanNum = sp.getString(DEVICE_RANDOM, "");
		if (dataRanNum == null || dataRanNum.length() == 0) {
			Random random = new Random(System.currentTimeMillis());
			dataRanNum = String.valueOf(random.nextInt());
			sp.edit().putString(DEVICE_RANDOM, dataRanNum).commit();
		}
		sb.append(dataRanNum);
		_deviceid = sb.toString();
		try {
			// Falls back to the literal text "null" when the model is missing or reading it
			// throws.
			_model = android.os.Build.MODEL;
			if (_model == null) {
				_model = "null";
			}
		} catch (Exception e) {
			_model = "null";
		}
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Both volumes default to 1.0, meaning full volume.
		_soundon = preferences.getFloat(SOUND_KEY, 1.0f);
		_musicon = preferences.getFloat(MUSIC_KEY, 1.0f);
		// The sound manager is obtained with sound enabled only when the effect volume is above 0.
		_soundMgr = SoundAdapter.getInstance(this, _soundon > 0.0f);
		_soundMgr.setSoundVol(_soundon);
		_music = new BackMusic(this);
		_firstPlay = preferences.getBoolean(FIRST_PLAY, true);
		// 加载平均时间
		String timeStr = preferences.getString(AVERAGE_TIME, "");
		_timeaverage.init(timeStr);
		// Restores the last log time so that the throttle in onStart still holds after the app
		// restarts.
		_laststart = preferences.getLong(LOG_FLAG, -1);

	}

	public void updateAverage(Record r) {
		_timeaverage.update(r._time);
	}

	public int getAverage() {
		return _timeaverage.getAverage();
	}

	/**
	 * The index order must match ChargeScene.createCost, ChargeScene.getCostCents and the arg1 of
	 * a CHARGE message.
	 */
	public static final String[] ITEMS = { "coins1", "coins2", "coins3",
			"crystals1", "crystal_2", "crystals3" };

	/**
	 * Finds the index of the product id in ITEMS. Any match sets ad-free permanently. The cost for
	 * that index is then added to the coins and saved, and the charge is logged with its price in
	 * cents.
	 */
	public void onBuy(String item) {
		int itemIndex = -1;
		for (int i = 0; i < ITEMS.length; i++) {
			if (item.equals(ITEMS[i])) {
				itemIndex = i;
				break;
			}
		}
		if (itemIndex != -1) {
			this._adFree = true;
			SecuredPreference sp = new SecuredPreference(this, CONFIG);
			sp.edit().putBoolean(AD_FREE, true).commit();
		}
		Cost cost=ChargeScene.createCost(itemIndex);
		GameDatas datas = _datas;
		// If no data is loaded yet, a fresh GameDatas receives the coins.
		if (datas == null) {
			datas = new GameDatas(this);
		}
		datas.getCoins().charge(cost);
		datas.saveCoins(this);
		int cents=ChargeScene.getCostCents(itemIndex);
		FlurryHelper.logCharge(cost, cents);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads saved data, which onPause wrote out.
		_datas.load(this);
		_soundMgr.start();
		// If play was in the game scene (0), a network game leaves for the shop and a local game
		// is invalidated. Auto match (6, 7) and quit (9, 10) also return to the shop.
		int id = _context.currentScene().getId();
		if (id == 0) {
			if (_game.isNetwork()) {
				_context.showScene(2);
			} else {
				_game.invalidLocal();
			}
		} else if (id == 6 || id == 7) {
			this._context.showScene(2);
		} else if (id == 9 || id == 10) {
			_context.showScene(2);
		}
		// The context resumes before the GL view restarts drawing.
		_context.resume();
		_glSurfaceView.onResume();
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the shared sound adapter that getInstance handed out in initConfig and setVol.
		SoundAdapter.releaseInstance();
		_music.release();
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryHelper.start(this);
		long current = System.currentTimeMillis();
		// 每12小时最多记录一次
		if (_laststart == -1
				|| current - _laststart > 43200000L) {
			_laststart = current;
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(this);
			sp.edit().putLong(LOG_FLAG, _laststart).commit();
			RecordManager recordMgr = RecordManager.getInstance(
					DROIDHEN_LOGID, this.getApplicationContext(),
					this.getLogVersion());
			// Builds the record as onstart:<deviceid>,<average>[<game data>], for example
			// onstart:abc42,37[...].
			StringBuffer sb = new StringBuffer();
			sb.append("onstart:");
			sb.append(_deviceid);
			sb.append(',');
			sb.append(this.getAverage());
			sb.append('[');
			_datas.toMsg(sb);
			sb.append(']');
			recordMgr.logMsg(sb.toString());
		}
	}

	public String getLogVersion() {
		return "0";
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryHelper.stop(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = preferences.edit();
		// The average is saved on every pause. The GL view pauses before the context, and the data
		// saved here is reloaded in onResume.
		edit.putString(AVERAGE_TIME, _timeaverage.getAverageStr());
		edit.commit();
		_glSurfaceView.onPause();
		_context.pause();
		_datas.save(this);
		_soundMgr.stop();
		_music.stop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		_context.setFocus(hasFocus);
		if (hasFocus) {
			// On regaining focus, the scene change is replayed with the same scene to restore ads
			// and music; on losing focus, the music stops.
			onSceneChange(_context.currentScene(), _context.currentScene());
		} else {
			_music.stop();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Reads the pointer at the action index so that a second finger going down maps the right
		// point. The coordinates are mapped into game space, and true consumes the event.
		float x = _context.mapTouchX(event.getX(event.getActionIndex()));
		float y = _context.mapTouchY(event.getY(event.getActionIndex()));
		_context.currentScene().onTouch(x, y, event);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Menu and search are swallowed; back goes first to the scene stack, and only if that
		// returns false does the default handling run.
		case KeyEvent.KEYCODE_MENU:
			return true;
		case KeyEvent.KEYCODE_SEARCH:
			return true;
		case KeyEvent.KEYCODE_BACK:
			boolean res = _context.onBackPressed();
			if (res) {
				return true;
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSceneChange(AbstractScene pre, AbstractScene current) {
		// Game and quit scenes (0, 9, 10) hide ads and allow music. The cover shows ads on the
		// right, scenes 2 to 7 show them on the left, and help hides them. Config ids 11 and 12
		// leave the ads as they are. Music plays only when it is allowed here, the window has
		// focus and the music volume is above 0; otherwise it stops.
		boolean playbg = false;
		switch (current._id) {
		case 0:
		case 9:
		case 10:
			_context.sendMessage(HIDE_ADS);
			playbg = true;
			break;
		case 1:
			_adsAlineX=RelativeLayout.ALIGN_PARENT_RIGHT;
			_context.sendMessage(SHOW_ADS);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			_adsAlineX=RelativeLayout.ALIGN_PARENT_LEFT;
			_context.sendMessage(SHOW_ADS);
			break;
		case 8:
			_context.sendMessage(HIDE_ADS);
			break;
		}
		try {
			if (playbg && this._context.hasFocus()) {
				if (_musicon > 0) {
					_music.start();
				} else {
					_music.stop();
				}
			} else {
				_music.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int onSceneShow(int id) {
		// Returns the id that is actually shown. On first play, a request for the shop (2) shows
		// help (8) instead, with the shop set as help's next scene. A direct request for help sets
		// the cover (1) as its next scene.
		if (id == 11 || id == 12) {
			// 设置界面按原样显示
		} else if (id == 2) {
			if (this._firstPlay) {
				this._help.setNext(2);
				id = 8;
			}
		} else if (id == 8) {
			this._help.setNext(1);
		}
		return id;
	}

	@Override
	protected String getAppName() {
		return this.getString(R.string.app_name);
	}

	
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case SHOW_ADS:
			showAds();
			return true;
		case HIDE_ADS:
			hideAds();
			return true;
		case MSG_AD_FREE:
			adFree();
			return true;
		case SHOW_MORE:
			showMore();
			return true;
		case ACTION_INPUT:
			showNameInputDialog();
			break;
		case RATE:
			RateUtil.Rate(this);
			break;
		case UPDATE_SOUND:
			_config.updateSoundVol(this);
			break;
		case COVER_SHARE:
			ShareUtil.share(this, ShareFileUtil.getShareFileFromAsset(this, "share.jpg"));
			break;
		case CHARGE:
			// 消息中只有物品的索引信息，因此这里进行了转化
			buy(ITEMS[msg.arg1]);
			break;
		case PROMPT:
			PromptUtil.show(this);
			break;
		default:
			break;
		}

		return true;
	}

	private void showMore() {
		MoreHelper.showMoreGames(this, _adcontroller);
	}



	public String getDeviceid() {
		return _deviceid;
	}

	public String getModel() {
		return _model;
	}

	protected void hideAds() {
		View ads = findViewById(R.id.ad_area);
		if (ads != null) {
			ads.setVisibility(View.INVISIBLE);
		}
	}

	protected void showAds() {
		// Ad-free mode hides the area instead of showing it.
		if (_adFree) {
			hideAds();
		} else {
			View ads = findViewById(R.id.ad_area);
			if (ads != null) {
				RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) ads
						.getLayoutParams();
				if (rp == null) {
					rp = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Both parent-alignment rules are cleared (a subject of 0 removes a rule)
					// before the chosen one is added. For ALIGN_PARENT rules any nonzero subject
					// counts as true, so the view's own id works here.
					rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
					rp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
					rp.addRule(_adsAlineX, R.id.ad_area);
					ads.setLayoutParams(rp);
				} else {
					rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
					rp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
					rp.addRule(_adsAlineX, R.id.ad_area);
				}
				ads.setVisibility(View.VISIBLE);
				// The layout params were changed in place, so the layout must be redone for the
				// new side to take effect.
				content.requestLayout();
			}
		}
	}

	protected void adFree() {
		// Persists the flag so that initConfig restores it on the next launch.
		_adFree = true;
		SecuredPreference sp = new SecuredPreference(this, CONFIG);
		sp.edit().putBoolean(AD_FREE, true).commit();
		hideAds();
	}

	public void playSoundSyn(int sid) {
		// The raw resource id is turned into an offset from R.raw.menu_tap, so effects are indexed
		// by their distance from that resource.
		_soundMgr.playEffectSyn(sid - R.raw.menu_tap);
	}
	public void playSound(int sid) {
		_soundMgr.playEffect(sid - R.raw.menu_tap);
	}
	public boolean isAdFree() {
		return _adFree;
	}

	public float getSound() {
		return _soundon;
	}

	public void setVol(float svol, float mvol) {
		// Clamps both volumes to 0..1, for example 1.5 becomes 1.0 and -0.2 becomes 0.
		svol = Math.min(Math.max(svol, 0), 1.0f);
		mvol = Math.min(Math.max(mvol, 0), 1.0f);
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putFloat(SOUND_KEY, svol);
		edit.putFloat(MUSIC_KEY, mvol);
		edit.commit();
		_soundon = svol;
		_musicon = mvol;
		// Gets the sound manager again so that its on/off state follows the new volume, then
		// replays the scene change so the music starts or stops at once.
		_soundMgr = SoundAdapter.getInstance(this, _soundon > 0.0f);
		_soundMgr.setSoundVol(_soundon);
		_music.setVolume(_musicon);
		AbstractScene scene = _context.currentScene();
		onSceneChange(scene, scene);
	}

	public void changeMusic(int themeId) {
		// If the theme lookup or setPath throws, the current track stays.
		try {
			String path = Theme.getMusicPath(themeId);
			_music.setPath(path);
		} catch (Exception e) {
		}
	}

	public float getMusicVol() {
		return _musicon;
	}
	public float getSoundVol() {
		return _soundon;
	}

	public void saveFirstPlay() {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		// After this, onSceneShow opens the shop directly instead of going through help.
		sp.edit().putBoolean(FIRST_PLAY, false).commit();
		_firstPlay = false;
	}

	public void buy(final String itemId) {
		// 检测是否取得购买权限
		try {
			// Shows the not-supported dialog when billing is unsupported or requestPurchase
			// returns false; any exception skips the dialog.
			if (!this._supportPurchase
					|| !mBillingService.requestPurchase(itemId, "")) {
				showDialog(DLG_BILLING_NOT_SUPPORTED_ID);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 初始化充值服务
	 */
	protected void initPurchase() {
		DataProvider.init(this);
		// The observer is registered with ResponseHandler before billing support is checked.
		mPurchaseObserver = new SpeedPurchaseObserver(this, mHandler);
		mBillingService = new BillingService();
		mBillingService.setContext(this);
		ResponseHandler.register(mPurchaseObserver);
		checkPurchaseSupportted();
	}

	public void checkPurchaseSupportted() {
		this.setSupportPurchaseFlag(mBillingService.checkBillingSupported());
	}

	/**
	 * synchronized so that the flag is set under the activity's lock.
	 */
	public synchronized void setSupportPurchaseFlag(boolean flag) {
		this._supportPurchase = flag;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// The two billing ids build a warning dialog; any other id goes to the default handling.
		switch (id) {
		case DLG_CANNOT_CONNECT_ID:
			dialog = createDialog(R.string.cannot_connect_title,
					R.string.cannot_connect_message);
			break;
		case DLG_BILLING_NOT_SUPPORTED_ID:
			dialog = createDialog(R.string.billing_not_supported_title,
					R.string.billing_not_supported_message);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	private Dialog createDialog(int titleId, int messageId) {
		// The dialog cannot be cancelled; OK dismisses it, and Learn more opens the help URL with
		// the locale filled in.
		String helpUrl = replaceLanguageAndRegion(getString(R.string.help_url));
		final Uri helpUri = Uri.parse(helpUrl);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titleId).setIcon(android.R.drawable.stat_sys_warning)
				.setMessage(messageId).setCancelable(false)
				.setPositiveButton(android.R.string.ok, null).setNegativeButton(
						R.string.learn_more,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(Intent.ACTION_VIEW,
										helpUri);
								startActivity(intent);
							}
						});
		return builder.create();
	}

	private String replaceLanguageAndRegion(String str) {
		// Substitute language and or region if present in string
		if (str.contains("%lang%") || str.contains("%region%")) {
			Locale locale = Locale.getDefault();
			// For example, "%lang%-%region%" under locale en_US becomes "en-us".
			str = str.replace("%lang%", locale.getLanguage().toLowerCase());
			str = str.replace("%region%", locale.getCountry().toLowerCase());
		}
		return str;
	}

	public void logCharge(String signature,String signedData){
		RecordManager recordMgr = RecordManager.getInstance(
				DROIDHEN_LOGID, this.getApplicationContext(),
				this.getLogVersion());
		// Passes the purchase signature and signed data to the trade log under the same log id and
		// version as the start record.
		recordMgr.logTrade(signature, signedData);
	}
}
