/*
 * Holds the state of one face or document verification session in a single shared instance that
 * every part of the flow reads and writes. Most values come from the installed Protocol, and
 * derived values such as capture frame count, OSS expiry and the liveness mode are read from its
 * client config on demand, some of them cached. Error codes go through sendErrorCode, which logs,
 * flushes the recorder and always calls the result callback on the main thread. setProtocol should
 * run before the getters that depend on protocol content, and reset clears the per-session values
 * between runs while keeping the app context, protocol and platform settings.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTLoadingFragment;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.AndroidDocConfig;
import com.dtf.face.config.Coll;
import com.dtf.face.config.CustomUIConfig;
import com.dtf.face.config.NavigatePage;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.config.SDKAction;
import com.dtf.face.config.SceneEnv;
import com.dtf.face.config.SolutionConfig;
import com.dtf.face.config.WishConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.NetworkEnv;
import com.dtf.face.utils.ClientConfigUtil;
import com.dtf.face.verify.IFlowCheck;
import com.dtf.face.verify.IOcrResultCallback;
import com.dtf.face.verify.IVerifyResultCallBack;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callers reach this through getInstance, and components share it as a process-wide mutable object
 * rather than receiving it as a parameter.
 */
public class FaceSdkConfig {

    public Protocol protocol;
    public DefaultUiListener defaultUiListener = new DefaultUiListener();
    public IOcrResultCallback ocrCallback;
    public IVerifyResultCallBack resultCallback;
    public IDTUIListener uiListener;
    public JSONObject extraJson;
    public String sessionId;
    public IFlowCheck flowCheck;

    public Class<? extends IDTLoadingFragment> loadingFragmentClass;
    public Class<? extends IDTFragment> livenessClass;
    public WishConfig wishConfig;
    public static volatile FaceSdkConfig instance;
    public int collectCount = 20;
    public int retryLimit = 20;
    public Class uiClass;
    public Class<? extends IDTFragment> actionClass;
    public Class<? extends IDTFragment> faceFragmentClass;
    public String bizName;
    public String flowType;
    public boolean encryptionEnabled = true;
    /**
     * Set once by getAppContext so that the missing-context error is reported a single time per
     * process, because reset never clears it.
     */
    public AtomicBoolean errorReported = new AtomicBoolean(false);

    public boolean localMode = false;
    public boolean simpleMode = false;
    public Map<String,String> extraParams = new HashMap<>();
    public String bizId;
    public String certifyId;
    public Context appContext;
    public WeakReference<Context> contextRef;

    public OSSConfig ossConfig;
    public String bucketName;
    public String verifyToken;
    public boolean faceDebug = false;
    public boolean skipFace;
    public boolean degradeEnabled;
    public boolean skipCheck;
    /**
     * Cache for isNearFarLiveness: -1 means not yet decided, 1 means near-far liveness is
     * configured and 0 means it is not.
     */
    public int livenessMode = -1;
    public String verifyMode = "";
    /**
     * Seconds value derived by getOssExpiresAt, with -1 meaning not yet computed; both setProtocol
     * and reset return it to -1 so the next read recomputes it.
     */
    public long ossExpiresAt = -1;
    public NetworkEnv networkEnv;
    public boolean autoJump = false;
    public String bizStatus = "";
    public String suitableValue = "0";
    public String sceneType = "0";
    public String faceType = "0";
    public long startTime = 0;
    public String metaInfo;

    public String appKey;
    /**
     * Compared by isAntPlatform; changing it through setPlatform also moves the log file path.
     */
    public String platform = "ant";

    /**
     * Creates the instance lazily with double-checked locking, so concurrent first calls still
     * build only one object; the field is public and can still be replaced from outside.
     */
    public static FaceSdkConfig getInstance() {
        if (instance == null) {
            synchronized (FaceSdkConfig.class) {
                if (instance == null) {
                    instance = new FaceSdkConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Passes the step to the registered flow check and reports whether it moved on; with no flow
     * check registered the answer is always false.
     */
    public boolean proceedFlow(Context context, String key, String jsonParam, Map<String, Object> req) {
        if (flowCheck != null) {
            return flowCheck.gotoNextFlow(context, key, jsonParam, req);
        }
        return false;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public long getStartTime() {
        return startTime;
    }

    public FaceSdkConfig setMetaInfo(String meta) {
        this.metaInfo = meta;
        return this;
    }

    /**
     * Logs the code, flushes the recorder when file logging is off, then delivers code and message
     * to the result callback on the main thread; if no callback is set, the code is only logged.
     */
    public void sendErrorCode(final String errCode, final String errMsg) {
        // For this one code, SDK state is cleaned first using the application context, which may
        // itself be resolved lazily here.
        if("Z1040".equals(errCode)){
            SdkCleaner.clean(FaceSdkConfig.getInstance().getAppContext());
        }
        RecordService.getInstance().recordEvent(2, "sendErrorCode", "errCode", errCode);
        if (!RecordService.NEED_FILE_LOG) {
            RecordService.getInstance().flush(true);
        }
        // Off the main thread the delivery is posted, and the callback is read again when the
        // runnable runs, so a callback set or cleared in between is the one that counts.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (resultCallback != null) {
                        resultCallback.sendResAndExit(errCode, errMsg);
                    }
                }
            });
        } else {
            if (resultCallback != null) {
                resultCallback.sendResAndExit(errCode, errMsg);
            }
        }
    }

    public static IVerifyResultCallBack getResultCallback(FaceSdkConfig config) {
        return config.resultCallback;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    /**
     * True when either local mode or simple mode is on.
     */
    public boolean isOfflineMode() {
        return localMode || isSimpleMode();
    }

    public String getBizId() {
        return bizId;
    }

    public boolean isSimpleMode() {
        return simpleMode;
    }

    public IOcrResultCallback getOcrCallback() {
        return ocrCallback;
    }

    public Class<? extends IDTFragment> getActionClass() {
        return actionClass;
    }

    /**
     * Keeps the previous certifyId when the conversion gives null or an empty string, so a failed
     * conversion never wipes a known id.
     */
    public String refreshCertifyId() {
        final String result = IdUtil.convert(bizId);
        if (null != result && !result.isEmpty()) {
            certifyId = result;
        }
        return certifyId;
    }

    public boolean isAntPlatform() {
        return platform.equals("ant");
    }

    public void setUiClass(Class uiClass) {
        this.uiClass = uiClass;
    }

    public void setUiListener(IDTUIListener listener) {
        uiListener = listener;
    }

    public FaceSdkConfig setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public boolean isLocalMode() {
        return localMode;
    }

    public void setBizStatus(String status) {
        this.bizStatus = status;
    }

    public Class<? extends IDTLoadingFragment> getLoadingFragmentClass() {
        return loadingFragmentClass;
    }

    /**
     * A value set through setOssConfig wins; otherwise the protocol's OSS config is returned and
     * its bucket name remembered, but that config is not cached, so isOssEnabled still sees null.
     */
    public OSSConfig getOssConfig() {
        if (null != ossConfig) {
            return ossConfig;
        } else {
            OSSConfig protocolConfig = getOssConfigFromProtocol();
            if (null != protocolConfig) {
                bucketName = protocolConfig.BucketName;
            }
            return protocolConfig;
        }
    }

    /**
     * Searches the client config's SDK action list for an action named "ocr", ignoring case; a
     * missing config or an empty list gives false.
     */
    public boolean hasOcrAction() {

        AndroidClientConfig clientConfig = getClientConfig();
        if (null == clientConfig) {
            return false;
        }
        ArrayList<SDKAction> actionList = clientConfig.getSdkActionList();
        if (null != actionList && actionList.size() > 0) {
            for (SDKAction action : actionList) {
                if ("ocr".equalsIgnoreCase(action.actionName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getFaceType() {
        return faceType;
    }

    /**
     * Encryption stays at its current value unless the client config carries upload settings, in
     * which case it is the inverse of the degrade flag.
     */
    public void updateEncryption() {
        final AndroidClientConfig config = getClientConfig();
        if (null != config && config.getUpload() != null) {
            encryptionEnabled = !config.getUpload().encryptionDegrade;
        }
    }

    /**
     * Logs that custom UI content was requested, builds the UI config for the type and message,
     * and returns its error message; the result of isValid is not used.
     */
    public String getCustomUiMessage(int type, String msg) {
        RecordService.getInstance().recordEvent(2, "customContent",
                "type", "ui", "paramType", String.valueOf(type));
        CustomUIConfig uiConfig = UiConfigManager.buildConfig(type, msg);
        uiConfig.isValid();
        return uiConfig.getErrMsg();
    }


    /**
     * A certify id counts as expired only when it is non-empty and differs from the current bizId,
     * ignoring case. For example, "ab12" against bizId "AB12" is not expired, while "ab13" is
     * expired and logged with "NULL" as errMsg when source is empty.
     */
    public boolean checkCertifyExpired(String currentCertifyId, String action, long duration, String source) {
        boolean isExpired = false;
        if (!TextUtils.isEmpty(currentCertifyId) && !currentCertifyId.equalsIgnoreCase(getBizId())) {
            RecordService.getInstance().recordEvent(4, "expiredCertification", "certifyId",
                    currentCertifyId, "actionName", action,
                    "cost", String.valueOf(duration), "errMsg", TextUtils.isEmpty(source) ? "NULL" : source);
            isExpired = true;
        }
        return isExpired;
    }

    public boolean checkExpired(String currentCertifyId, String action, long duration) {
        return checkCertifyExpired(currentCertifyId, action, duration, null);
    }

    /**
     * A positive server limit is raised to at least 10 and otherwise used as is, while a missing
     * config or a limit of zero or less gives 30. For example, 4 gives 10, 25 gives 25 and 0 gives
     * 30.
     */
    public int getCaptureFrameCount() {
        AndroidClientConfig config = getClientConfig();
        if (null != config) {
            final Coll coll = config.getColl();
            if (null != coll) {
                final int count = coll.getCaptureFrameLimit();
                if (count > 0) {
                    return Math.max(count, 10);
                }
            }
        }
        return 30;
    }

    public Class<? extends IDTFragment> getLivenessClass() {
        return livenessClass;
    }

    public boolean isEncryptionEnabled() {
        return encryptionEnabled;
    }

    /**
     * Resolves the text shown for an error code in three steps. The "VerifyError|" prefix is
     * stripped first, then a value stored with putExtraParam under that code is used, and
     * otherwise the bundled JSON asset is read.
     */
    public String getErrorMessage(String errCode) {
        String code = errCode;
        if (errCode.startsWith("VerifyError|")) {
            code = errCode.replace("VerifyError|", "");
        }
        // An override stored with putExtraParam takes priority over the asset file.
        String message = FaceSdkConfig.getInstance().getExtraParam(code);

        if (!TextUtils.isEmpty(message))
            return message;


        // Any failure while opening or parsing the asset is swallowed, and the method returns
        // whatever the extra-param lookup gave, possibly null or empty.
        try {
            InputStream input = appContext.getResources().
                    getAssets().open("dtf_code_config.json");

            String content = StreamUtil.readString(input);
            JSONObject errJson = JSON.parseObject(content);
            // The plain key is tried before the "-Android" key, and the code is appended in
            // brackets. For example, "VerifyError|E1" with asset entry "E1-Android": "Msg" becomes
            // "Msg（E1)".
            if (errJson.containsKey(code)) {
                message = errJson.getString(code) + "（" + code + ")";
            } else if (errJson.containsKey(code + "-Android")) {
                message = errJson.getString(code + "-Android") + "（" + code + ")";
            } else {
                RecordService.getInstance().recordEvent(4, "errConfigParseError", "msg", code + "'s reason is not exist.");
            }
        } catch (Throwable ignore) {
        }
        return message;
    }

    public AndroidDocConfig getDocConfig() {
        if (null != protocol && null != protocol.protocolContent && null != protocol.protocolContent.docConfig) {
            return protocol.protocolContent.docConfig;
        } else {
            return null;
        }
    }

    public AndroidDocConfig getDocConfigOrNull() {
        if (null != protocol && null != protocol.protocolContent) {
            return protocol.protocolContent.docConfig;
        }
        return null;
    }

    public WishConfig getWishConfig() {
        return wishConfig;
    }


    public FaceSdkConfig setFlowCheck(IFlowCheck flowCheck) {
        this.flowCheck = flowCheck;
        return this;
    }

    public void setFaceType(String faceType) {
        this.faceType = faceType;
    }

    public void setFaceDebug(boolean faceDebug) {
        this.faceDebug = faceDebug;
    }

    public Class getUiClass() {
        return uiClass;
    }

    /**
     * Null keys are dropped; null values are stored and later read back as null.
     */
    public void putExtraParam(String key, String value) {
        if (null != key) {
            extraParams.put(key, value);
        }
    }

    public boolean isFaceDebug() {
        return faceDebug;
    }

    public void setSkipCheck(boolean skipCheck) {
        this.skipCheck = skipCheck;
    }

    /**
     * The decision is cached after the first call that finds an algorithm section. Without a
     * client config or algorithm section the mode stays -1 and is checked again on the next call.
     */
    public boolean isNearFarLiveness() {
        if (livenessMode == -1) {
            AndroidClientConfig clientConfig = getInstance().getClientConfig();
            if (null != clientConfig) {
                JSONObject algObj = clientConfig.getAlgorithm();
                if (null != algObj) {
                    JSONArray combinations = algObj.getJSONArray("liveness_combination");
                    if (null != combinations && combinations.contains("NearFarLiveness")) {
                        livenessMode = 1;
                    } else {
                        livenessMode = 0;
                    }
                }
            }
        }
        return livenessMode == 1;
    }

    public String getBucketName() {
        if (bucketName != null) {
            return bucketName;
        }
        return null;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public boolean isDegradeEnabled() {
        return degradeEnabled;
    }

    public void setLocalMode(boolean isLocalMode) {
        localMode = isLocalMode;
    }

    public void setDegradeEnabled(boolean isDegradeEnabled) {
        degradeEnabled = isDegradeEnabled;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    /**
     * Values of zero or less are ignored, so the limit keeps its default of 20 or its last
     * positive value.
     */
    public void setRetryLimit(final int retry) {
        if (retry > 0) {
            retryLimit = retry;
        }
    }

    /**
     * A non-null wish config drops the UI config cache, so custom UI messages are rebuilt under
     * the new config.
     */
    public void setWishConfig(WishConfig wishConfig) {
        if (null != wishConfig) {
            UiConfigManager.clear();
        }
        this.wishConfig = wishConfig;
    }

    /**
     * The id is created lazily; after reset sets it to null, the next call generates a fresh one.
     */
    public String getSessionId() {
        if (null == sessionId) {
            sessionId = TokenGenerator.generate();
        }
        return sessionId;
    }

    public String getSuitableValue() {
        return suitableValue;
    }

    public String getBizName() {
        return bizName;
    }

    /**
     * Returns the cached expiry when present. Otherwise it takes the server sysTime as
     * milliseconds, converts it to seconds and adds 900. For example, a sysTime of "1000000" gives
     * 1000 + 900 = 1900.
     */
    public long getOssExpiresAt() {
        if (-1 != ossExpiresAt) {
            return ossExpiresAt;
        }
        AndroidClientConfig clientConfig = getClientConfig();
        if (null != clientConfig) {
            SceneEnv sceneEnv = clientConfig.getSceneEnv();
            if (null != sceneEnv) {
                // A zero time or a parse failure is logged and leaves the value at -1, so each
                // later call tries again.
                try {
                    long time = Long.parseLong(sceneEnv.sysTime);
                    if (0 != time) {
                        // server time in seconds plus 15 minutes
                        ossExpiresAt = (time / 1000) + 15 * 60;
                    } else {
                        RecordService.getInstance().recordEvent(3, "ossExpiresException", "errMsg", "sysTime is null");
                    }
                } catch (Throwable e) {
                    RecordService.getInstance().recordEvent(3, "ossExpiresException", "errMsg", RecordService.getStackTraceString(e));
                }

            }
        }
        return ossExpiresAt;
    }

    public String getExtraParam(String key) {
        return extraParams.get(key);
    }

    /**
     * Custom UI mode is on only when the client config's ui value is exactly 993; without a config
     * it is off.
     */
    public boolean isCustomUiMode() {
        final AndroidClientConfig config = getClientConfig();
        return (null != config && config.getUi() == 993);
    }

    public FaceSdkConfig setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
        return this;
    }

    /**
     * Only the first non-null context is kept, and only its application context, so later calls
     * never replace it; reset does not clear it.
     */
    public FaceSdkConfig setAppContext(Context context) {
        if (null == appContext) {
            if (null != context) {
                appContext = context.getApplicationContext();
            }
        }
        return this;
    }

    public void setActionClass(Class<? extends IDTFragment> actionCls) {
        this.actionClass = actionCls;
    }

    public void setSkipFace(boolean isSkip) {
        skipFace = isSkip;
    }

    public IDTUIListener getUiListener() {
        return uiListener;
    }

    /**
     * Writes the current certify id into the metaInfo JSON as "guardToken" and returns that id. If
     * metaInfo is empty or not valid JSON it is left unchanged.
     */
    public String refreshGuardToken() {
        String guardToken = getCertifyId();
        if (!TextUtils.isEmpty(metaInfo)) {
            try {
                JSONObject metaObj = JSON.parseObject(metaInfo);
                metaObj.put("guardToken", guardToken);
                metaInfo = metaObj.toJSONString();
            } catch (Throwable e) {
            }
        }
        return guardToken;
    }

    /**
     * Falls back to "0" when there is no client config, no suitable map, or no "suitableType"
     * entry.
     */
    public String getSuitableType() {
        String suitableType = "0";
        AndroidClientConfig config = getClientConfig();
        if (config != null && config.suitable != null && config.suitable.containsKey("suitableType")) {
            suitableType = config.suitable.get("suitableType");
        }
        return suitableType;
    }

    /**
     * The solution config's navigation page takes priority; the client config's page is used only
     * when the solution config or its page is missing.
     */
    public NavigatePage getNavigatePage() {
        if (null != protocol && null != protocol.protocolContent) {
            SolutionConfig solutionConfig = protocol.protocolContent.solutionConfig;
            if (null != solutionConfig) {
                NavigatePage page = solutionConfig.navi;
                if (null != page) {
                    return page;
                }
            }
            AndroidClientConfig clientConfig = protocol.protocolContent.androidClientConfig;
            if (null != clientConfig) {
                return clientConfig.getNavi();
            }
        }
        return null;
    }

    /**
     * The guard token is refreshed before each read, so the returned metaInfo carries the certify
     * id as of this call.
     */
    public String getMetaInfo() {
        refreshGuardToken();
        return metaInfo;
    }

    public OSSConfig getCachedOssConfig() {
        return ossConfig;
    }

    public AndroidClientConfig getClientConfig() {
        if (null != protocol && null != protocol.protocolContent) {
            return protocol.protocolContent.androidClientConfig;
        }
        return null;
    }

    /**
     * When no context was set, the holder's context is adopted and code Z1045 is sent at most once
     * per process through the atomic flag. That send does not call back into this method, so it
     * cannot recurse.
     */
    public Context getAppContext() {
        if (null == appContext) {
            setAppContext(AppContextHolder.getInstance().getContext());
            //仅上报一次
            if (!errorReported.getAndSet(true)) {
                sendErrorCode("Z1045", null);
            }
        }
        return appContext;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public Class<? extends IDTFragment> getFragmentClass() {
        return faceFragmentClass;
    }

    /**
     * Writes into the client config's suitable map without the null check that getSuitableType
     * makes, so that map must already exist.
     */
    public void setSuitableType(String type) {
        AndroidClientConfig config = getClientConfig();
        if (config != null) {
            config.suitable.put("suitableType", type);
        }

    }

    /**
     * Clears callbacks, UI classes and per-session values so the next verification starts fresh.
     * The protocol, application context, platform, app key, retry and collect limits and the
     * once-only error flag are kept.
     */
    public void reset() {
        flowCheck = null;
        ocrCallback = null;
        resultCallback = null;
        uiListener = null;
        sessionId = null;
        extraJson = null;
        loadingFragmentClass = null;
        livenessClass = null;
        wishConfig = null;
        UiConfigManager.clear();
        extraParams.clear();
        try {
            // The weak reference is emptied but stays in place, so getWeakContext returns null
            // until setContext installs a new one.
            if (contextRef != null)
                contextRef.clear();
        } catch (Throwable ignore) {

        }

        ClientConfigUtil.o0oo00ooo0oo0();
        simpleMode = false;
        faceDebug = false;
        // bizId becomes an empty string rather than null, so checkCertifyExpired will then treat
        // any non-empty certify id as expired.
        bizId = "";
        livenessMode = -1;
        ossExpiresAt = -1;
        verifyToken = null;
        bizStatus = "";
        suitableValue = "0";
        sceneType = "0";
        faceType = "0";
        // Zeroing startTime lets the next setStartTime record the new session's start.
        startTime = 0;
        ossConfig = null;
    }

    /**
     * Installing a protocol clears the cached OSS expiry, stores a token for the face frame data
     * and re-evaluates the simple flags. The client config's token is preferred when non-empty,
     * otherwise the protocol content token is used.
     */
    public void setProtocol(Protocol protocol) {
        ossExpiresAt = -1;
        this.protocol = protocol;
        if (null != protocol) {
            if (null != this.protocol.protocolContent) {
                AndroidClientConfig config = this.protocol.protocolContent.androidClientConfig;
                if (null != config && !TextUtils.isEmpty(config.token)) {
                    FaceDataFrameInfo.info_cache = config.token;
                } else {
                    FaceDataFrameInfo.info_cache = this.protocol.protocolContent.token;
                }
            }
        }
        // This runs even for a null protocol, which turns simple-flag detection on.
        applySimpleFlags();
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isAutoJump() {
        return autoJump;
    }

    /**
     * Needs a non-null config, because the bucket name is read before anything else.
     */
    public void setOssConfig(OSSConfig ossConfig) {
        bucketName = ossConfig.BucketName;
        this.ossConfig = ossConfig;
    }

    /**
     * Only a weak reference is held, so an activity passed here can still be collected and
     * getWeakContext may then return null.
     */
    public void setContext(Context context) {
        if (null != this.contextRef) {
            this.contextRef.clear();
        }
        this.contextRef = new WeakReference<>(context);
    }

    public Context getWeakContext() {
        if (null != contextRef) {
            return contextRef.get();
        }
        return null;
    }

    /**
     * True only when the document config's collection settings name "NFC" as the operation type.
     */
    public boolean isNfc() {
        if (null != protocol && null != protocol.protocolContent && null != protocol.protocolContent.docConfig) {
            Coll coll = protocol.protocolContent.docConfig.getColl();
            if (null != coll) {
                if ("NFC".equals(coll.opType)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
        RecordService.getInstance().resetLogFilePath();
    }

    public FaceSdkConfig setResultCallback(IVerifyResultCallBack resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    /**
     * 自定义Loading页面
     */
    public FaceSdkConfig setLoadingFragmentClass(Class<? extends IDTLoadingFragment> loadingFragmentClass) {
        // A non-null class is logged as a custom loading page.
        this.loadingFragmentClass = loadingFragmentClass;
        if (null != loadingFragmentClass) {
            RecordService.getInstance().recordEvent(2, "customContent", "type", "guide", "msg", loadingFragmentClass.getName());
        }
        return this;
    }

    //用于指定活体页面
    public void setLivenessClass(Class<? extends IDTFragment> clazz) {
        livenessClass = clazz;
        if (null != livenessClass) {
            RecordService.getInstance().recordEvent(2, "customContent", "type", "liveness", "msg", clazz.getName());
        }
    }

    public boolean isSkipCheck() {
        return skipCheck;
    }

    /**
     * Looks only at a config set through setOssConfig; an OSS config available only from the
     * protocol does not enable OSS here.
     */
    public boolean isOssEnabled() {
        return null != ossConfig && ossConfig.useOSSAsPossible;
    }

    /**
     * An empty status is replaced by "init" and stored, so every later read also sees "init" until
     * setBizStatus changes it.
     */
    public String getBizStatus() {
        if (TextUtils.isEmpty(bizStatus)) {
            bizStatus = "init";
        }
        return bizStatus;
    }

    public boolean isSkipFace() {
        return skipFace;
    }

    /**
     * Merges into the existing object, and later keys overwrite earlier ones; reset drops the
     * whole object.
     */
    public void addExtraJson(JSONObject jsonObject) {
        if (null == extraJson) {
            extraJson = new JSONObject();
        }
        extraJson.putAll(jsonObject);
    }

    /**
     * Detection is turned off only when the simple flags contain "enable" set to false. A missing
     * config, missing flags, a missing key or true all leave it on.
     */
    public void applySimpleFlags() {
        final AndroidClientConfig config = getClientConfig();
        if (config == null) {
            SgomInfoManager.setSimpleFlagsDetect(true);
            return;
        }
        JSONObject simpleFlags = config.getSimpleFlags();
        if (simpleFlags != null && simpleFlags.containsKey("enable")) {
            boolean enable = simpleFlags.getBooleanValue("enable");
            if (!enable) {
                SgomInfoManager.setSimpleFlagsDetect(false);
                return;
            }
        }
        SgomInfoManager.setSimpleFlagsDetect(true);
    }

    public String getSceneType() {
        return sceneType;
    }

    public NetworkEnv getNetworkEnv() {
        return networkEnv;
    }

    /**
     * Values of zero or less are ignored, so the count stays at 20 or at the last positive value.
     */
    public void setCollectCount(int count) {
        if (count > 0) {
            collectCount = count;
        }
    }

    public String getFlowType() {
        return flowType;
    }

    public OSSConfig getOssConfigFromProtocol() {
        if (null != protocol && null != protocol.protocolContent) {
            return protocol.protocolContent.dtOSSConfig;
        }
        return null;
    }

    public void setNetworkEnv(final NetworkEnv networkEnv) {
        this.networkEnv = networkEnv;
    }

    public void setVerifyMode(String mode) {
        verifyMode = mode;
    }

    public void setAutoJump(boolean auto) {
        autoJump = auto;
    }

    public IDTUIListener getDefaultUiListener() {
        return defaultUiListener;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public String getVerifyMode() {
        return verifyMode;
    }

    public FaceSdkConfig setOcrCallback(IOcrResultCallback ocrCallback) {
        this.ocrCallback = ocrCallback;
        return this;
    }

    public void setAppKey(final String appKey) {
        this.appKey = appKey;
    }

    public ProtocolContent getProtocolContent(){
        if(null!=protocol){
            return protocol.protocolContent;
        }
        return null;
    }

    /**
     * Recomputed on every call through refreshCertifyId, which keeps the old id when conversion
     * yields nothing.
     */
    public String getCertifyId() {
        certifyId = refreshCertifyId();
        return certifyId;
    }

    /**
     * Only the first time after creation or reset is recorded; later calls are ignored while
     * startTime is non-zero.
     */
    public void setStartTime(long time) {
        if (0 == startTime) {
            startTime = time;
        }
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

}
