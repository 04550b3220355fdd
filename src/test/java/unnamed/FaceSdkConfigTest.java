/*
 * Tests the shared FaceSdkConfig object under Robolectric, which supplies the Application, its
 * files folder, the main Looper and the captured Android log. Each test starts from a new instance
 * whose result callback appends "code msg" and the calling thread to two lists. Protocols are
 * parsed fresh from the protocol.json resource, so a test may edit one freely. Log checks read
 * ShadowLog entries under the RecordService tag, and records reach that log only when flush runs.
 * Static state outside the config, such as the file log switch, the token and detection fields and
 * the custom UI cache, carries over between tests unless a test resets it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTLoadingFragment;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.WishConfig;
import com.dtf.face.log.RecordService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Robolectric provides a real-looking Application, a files directory and a main Looper that the
 * tests can idle by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceSdkConfigTest {

    private FaceSdkConfig config;
    private Application app;
    /**
     * One "code msg" string per callback in arrival order; a null message shows as "null".
     */
    private final List<String> results = new ArrayList<>();
    /**
     * The thread each callback ran on, in the same order as results.
     */
    private final List<Thread> resultThreads = new ArrayList<>();

    @Before
    public void setUp() {
        // Dropping the singleton makes getInstance build a new object, so config state from
        // earlier tests does not leak in.
        FaceSdkConfig.instance = null;
        // Turns file logging off so that records made in setUp or early in a test do not write to
        // a log file.
        RecordService.NEED_FILE_LOG = false;
        // Flushes any records left pending by an earlier test; it must run before the reset below,
        // or they would show up in this test's log.
        RecordService.getInstance().flush(true);
        ShadowLog.reset();
        config = FaceSdkConfig.getInstance();
        app = RuntimeEnvironment.getApplication();
        // The callback adds to plain lists with no locking, because the tests expect delivery on
        // the main thread, where the test body also runs.
        config.setResultCallback((code, msg) -> {
            results.add(code + " " + msg);
            resultThreads.add(Thread.currentThread());
        });
    }

    /**
     * Parses the resource again on every call, so edits one test makes to its Protocol never reach
     * another.
     */
    private static Protocol protocol() throws Exception {
        return JSON.parseObject(StreamUtil.readString(
                FaceSdkConfigTest.class.getResourceAsStream("/protocol.json")), Protocol.class);
    }

    /**
     * Joins the message of every RecordService entry, each followed by a newline; records not yet
     * flushed are not included.
     */
    private static String log() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(RecordService.TAG)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    /**
     * Flushing first moves pending records into the Android log, so that log() can see them.
     */
    private static String flushedLog() {
        RecordService.getInstance().flush(true);
        return log();
    }

    @Test
    public void getInstanceGivesOneObjectToConcurrentFirstCalls() throws Exception {
        // Clears the instance again so that all eight calls below race to create the first object.
        FaceSdkConfig.instance = null;
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Callable<FaceSdkConfig>> calls = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            calls.add(FaceSdkConfig::getInstance);
        }
        // Every result must be the very object a later call returns, so the race made only one
        // instance.
        for (Future<FaceSdkConfig> result : pool.invokeAll(calls)) {
            assertSame(FaceSdkConfig.getInstance(), result.get());
        }
        pool.shutdown();
    }

    @Test
    public void setProtocolInstallsParsedProtocol() throws Exception {
        Protocol protocol = protocol();
        // Presets a cached expiry so the test can show that setProtocol clears it back to -1.
        config.ossExpiresAt = 5;
        config.setProtocol(protocol);
        assertEquals(-1, config.ossExpiresAt);
        // setProtocol copies the client token into the frame data class; the resource's simple
        // flags turn detection off.
        assertEquals("client-token", FaceDataFrameInfo.info_cache);
        assertFalse(SgomInfoManager.simpleFlagsDetect);
        assertSame(protocol.protocolContent, config.getProtocolContent());
        assertSame(protocol.protocolContent.androidClientConfig, config.getClientConfig());
        assertSame(protocol.protocolContent.docConfig, config.getDocConfig());
        // With a document config present, both getters return that same object.
        assertSame(protocol.protocolContent.docConfig, config.getDocConfigOrNull());
    }

    @Test
    public void contentTokenStandsInForAnEmptyClientToken() throws Exception {
        Protocol protocol = protocol();
        // An empty client token counts as missing, so the content token is used.
        protocol.protocolContent.androidClientConfig.token = "";
        config.setProtocol(protocol);
        assertEquals("content-token", FaceDataFrameInfo.info_cache);
        // Dropping the whole client config gives the same fallback to the content token.
        protocol.protocolContent.androidClientConfig = null;
        config.setProtocol(protocol);
        assertEquals("content-token", FaceDataFrameInfo.info_cache);
    }

    @Test
    public void simpleFlagsTurnDetectionOffOnlyForEnableFalse() throws Exception {
        Protocol protocol = protocol();
        config.setProtocol(protocol);
        assertFalse(SgomInfoManager.simpleFlagsDetect);
        protocol.protocolContent.androidClientConfig.simpleFlags = JSON.parseObject("{\"enable\":true}");
        config.setProtocol(protocol);
        assertTrue(SgomInfoManager.simpleFlagsDetect);
        // An empty object has no enable key, so detection stays on.
        protocol.protocolContent.androidClientConfig.simpleFlags = new JSONObject();
        config.setProtocol(protocol);
        assertTrue(SgomInfoManager.simpleFlagsDetect);
        // Installs a fresh protocol, which turns detection off, and then a null protocol, which
        // turns it back on and leaves no document config.
        config.setProtocol(protocol());
        config.setProtocol(null);
        assertTrue(SgomInfoManager.simpleFlagsDetect);
        assertNull(config.getDocConfig());
    }

    @Test
    public void clientConfigGivesDerivedValues() throws Exception {
        Protocol protocol = protocol();
        config.setProtocol(protocol);
        // These values come from the resource, and setSuitableType then overrides the suitable
        // type read from it.
        assertEquals(10, config.getCaptureFrameCount());
        assertTrue(config.isCustomUiMode());
        assertEquals("2", config.getSuitableType());
        config.setSuitableType("3");
        assertEquals("3", config.getSuitableType());
        assertTrue(config.isNearFarLiveness());
        assertTrue(config.hasOcrAction());
        // updateEncryption must run before isEncryptionEnabled; with the resource's upload
        // settings, encryption ends up off.
        config.updateEncryption();
        assertFalse(config.isEncryptionEnabled());
        // When the solution config has a navi page, it wins over the client config's.
        assertSame(protocol.protocolContent.solutionConfig.navi, config.getNavigatePage());
        assertTrue(config.isNfc());
        // The expiry is sysTime in milliseconds divided by 1000, plus 900 seconds; for example
        // "2000000" gives 2000 + 900 = 2900.
        assertEquals(1700000000L + 900, config.getOssExpiresAt());
    }

    @Test
    public void derivedValuesFallBackWithoutConfig() throws Exception {
        // With no protocol, every derived value takes its default: 30 frames, suitable type "0",
        // encryption on, and expiry -1.
        assertEquals(30, config.getCaptureFrameCount());
        assertFalse(config.isCustomUiMode());
        assertEquals("0", config.getSuitableType());
        assertFalse(config.isNearFarLiveness());
        assertFalse(config.hasOcrAction());
        config.updateEncryption();
        assertTrue(config.isEncryptionEnabled());
        assertNull(config.getNavigatePage());
        assertFalse(config.isNfc());
        assertEquals(-1, config.getOssExpiresAt());

        Protocol protocol = protocol();
        config.setProtocol(protocol);
        // The config reads the frame limit live from the installed protocol, so editing it after
        // setProtocol shows at once.
        protocol.protocolContent.androidClientConfig.coll.captureFrameLimit = 25;
        assertEquals(25, config.getCaptureFrameCount());
        // A zero limit falls back to the default of 30.
        protocol.protocolContent.androidClientConfig.coll.captureFrameLimit = 0;
        assertEquals(30, config.getCaptureFrameCount());
        // Once the solution navi is gone, the client config's navi is returned instead.
        protocol.protocolContent.solutionConfig.navi = null;
        assertSame(protocol.protocolContent.androidClientConfig.navi, config.getNavigatePage());
        // A document opType of "OCR" makes isNfc false.
        protocol.protocolContent.docConfig.coll.opType = "OCR";
        assertFalse(config.isNfc());
    }

    @Test
    public void livenessModeAndOssExpiryAreCachedOnceDecided() throws Exception {
        // The liveness mode is decided on the first call and kept, so clearing the algorithm
        // afterwards does not change it.
        Protocol protocol = protocol();
        config.setProtocol(protocol);
        assertTrue(config.isNearFarLiveness());
        protocol.protocolContent.androidClientConfig.algorithm = new JSONObject();
        assertTrue(config.isNearFarLiveness());

        // Unparsable sysTime gives -1 and records ossExpiresException, and that failure is not
        // cached.
        protocol.protocolContent.androidClientConfig.sceneEnv.sysTime = "later";
        assertEquals(-1, config.getOssExpiresAt());
        assertTrue(flushedLog().contains("ossExpiresException"));
        // Zero also gives -1 and is not cached, so the next call tries again.
        protocol.protocolContent.androidClientConfig.sceneEnv.sysTime = "0";
        assertEquals(-1, config.getOssExpiresAt());
        // "2000000" ms is 2000 s, plus 900 gives 2900; that value is cached, so later sysTime
        // edits are ignored.
        protocol.protocolContent.androidClientConfig.sceneEnv.sysTime = "2000000";
        assertEquals(2900, config.getOssExpiresAt());
        protocol.protocolContent.androidClientConfig.sceneEnv.sysTime = "4000000";
        assertEquals(2900, config.getOssExpiresAt());
    }

    @Test
    public void ossConfigSetByCallerWinsOverProtocol() throws Exception {
        // Without a config from the caller, the protocol's storage config is used, nothing is
        // cached, and storage stays disabled.
        Protocol protocol = protocol();
        config.setProtocol(protocol);
        assertSame(protocol.protocolContent.dtOSSConfig, config.getOssConfigFromProtocol());
        assertSame(protocol.protocolContent.dtOSSConfig, config.getOssConfig());
        assertEquals("face-bucket", config.getBucketName());
        assertNull(config.getCachedOssConfig());
        assertFalse(config.isOssEnabled());

        // A config set by the caller is cached and wins over the protocol's; with useOSSAsPossible
        // true, storage is enabled.
        OSSConfig own = new OSSConfig();
        own.BucketName = "own";
        own.useOSSAsPossible = true;
        config.setOssConfig(own);
        assertSame(own, config.getOssConfig());
        assertSame(own, config.getCachedOssConfig());
        assertEquals("own", config.getBucketName());
        assertTrue(config.isOssEnabled());
    }

    @Test
    public void sendErrorCodeRecordsFlushesAndCallsBack() {
        // This leaves a record pending, so the test can check that sendErrorCode flushes it
        // together with its own record.
        RecordService.getInstance().recordEvent(2, "before");
        // On the main thread the callback runs at once, so results is already filled when the call
        // returns.
        config.sendErrorCode("Z1001", "msg");
        assertEquals("[Z1001 msg]", results.toString());
        // The records appear in the order they were made, and the message is not part of the
        // logged event.
        assertEquals("before\nsendErrorCode errCode=Z1001\n", log());
    }

    @Test
    public void sendErrorCodeOffTheMainThreadIsDeliveredOnIt() throws Exception {
        // The sender thread ends before delivery; the callback is only posted to the main Looper.
        Thread sender = new Thread(() -> config.sendErrorCode("Z1002", "late"));
        sender.start();
        sender.join();
        assertTrue(results.isEmpty());
        // Running the main Looper's queue delivers the posted callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Z1002 late]", results.toString());
        // The callback ran on the main Looper's thread, not on the sender.
        assertSame(Looper.getMainLooper().getThread(), resultThreads.get(0));
    }

    @Test
    public void z1040RemovesTheRecorderFolder() throws Exception {
        // A set context and the "ant" platform put the log file at dtf_log/ant.log under the files
        // folder.
        config.setAppContext(app);
        RecordService.NEED_FILE_LOG = true;
        config.setPlatform("ant");
        RecordService.getInstance().recordEvent(2, "written");
        File folder = new File(app.getFilesDir(), RecordService.LOG_DIR);
        assertTrue(new File(folder, "ant.log").exists());
        // File logging is switched off before sending, so the error's own record cannot create the
        // folder again.
        RecordService.NEED_FILE_LOG = false;
        // Z1040 deletes the whole log folder and still reports the code, with a null message.
        config.sendErrorCode("Z1040", null);
        assertFalse(folder.exists());
        assertEquals("[Z1040 null]", results.toString());
    }

    @Test
    public void errorMessageComesFromOverrideOrAsset() {
        config.setAppContext(app);
        // The text comes from the error asset once the context is set; the "VerifyError|" prefix
        // is stripped before the lookup.
        assertEquals("The application context was not set（Z1045)",
                config.getErrorMessage("VerifyError|Z1045"));
        assertEquals("The verification was stopped and its local data removed（Z1040)",
                config.getErrorMessage("Z1040"));
        // An extra parameter keyed by the code overrides the asset text.
        config.putExtraParam("Z1045", "own text");
        assertEquals("own text", config.getErrorMessage("VerifyError|Z1045"));
        // An unknown code gives null and records errConfigParseError with the code in its message.
        assertNull(config.getErrorMessage("Z9999"));
        assertTrue(flushedLog().contains("errConfigParseError msg=Z9999's reason is not exist."));
    }

    @Test
    public void certifyIdFollowsBizIdAndExpiresOnOtherIds() {
        // The certify id is the business id trimmed, so " ab12 " becomes "ab12".
        config.setBizId(" ab12 ");
        assertEquals("ab12", config.getCertifyId());
        // A blank business id keeps the earlier certify id when it is refreshed.
        config.setBizId("  ");
        assertEquals("ab12", config.refreshCertifyId());
        config.setBizId("AB12");
        // Ids that differ only in case, or an empty id, do not count as expired; a different id
        // does, and is recorded with errMsg=NULL.
        assertFalse(config.checkExpired("ab12", "face", 1));
        assertFalse(config.checkExpired("", "face", 1));
        assertTrue(config.checkExpired("ab13", "face", 7));
        assertTrue(flushedLog().contains(
                "expiredCertification certifyId=ab13 actionName=face cost=7 errMsg=NULL"));

        // A JSON object meta info gains a guardToken set to the business id; other text is kept
        // unchanged.
        config.setMetaInfo("{\"a\":1}");
        assertEquals("AB12", JSON.parseObject(config.getMetaInfo()).getString("guardToken"));
        config.setMetaInfo("not json");
        assertEquals("not json", config.getMetaInfo());
    }

    @Test
    public void appContextFallsBackToTheApplicationAndReportsZ1045Once() {
        // Without a set context, the running Application is returned, and repeated calls give the
        // same object.
        assertSame(app, config.getAppContext());
        assertSame(app, config.getAppContext());
        config.reset();
        // reset keeps the app context, so the field is cleared directly to force the fallback
        // again.
        config.appContext = null;
        config.setResultCallback((code, msg) -> results.add(code + " " + msg));
        assertSame(app, config.getAppContext());
        // Across all the calls above, exactly one Z1045 report reached the results list.
        assertEquals("[Z1045 null]", results.toString());
    }

    @Test
    public void contextsKeepTheFirstApplicationContextAndAWeakOne() {
        Context other = new ContextWrapper(app);
        // The context's application context is stored; here that is app.
        config.setAppContext(other);
        // A second context is ignored once one is stored, even though its application context is
        // itself.
        config.setAppContext(new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        });
        assertSame(app, config.getAppContext());
        // Replacing the context reports no error.
        assertTrue(results.isEmpty());
        // setContext keeps the given context separately from the app context, and reset clears it.
        config.setContext(other);
        assertSame(other, config.getWeakContext());
        config.reset();
        assertNull(config.getWeakContext());
    }

    @Test
    public void sessionIdIsFreshAfterReset() {
        // The session id stays the same between calls and is replaced by reset.
        String first = config.getSessionId();
        assertEquals(first, config.getSessionId());
        config.reset();
        assertNotNull(config.getSessionId());
        assertNotEquals(first, config.getSessionId());
    }

    @Test
    public void proceedFlowAsksTheCallersFlowCheck() {
        Map<String, Object> req = new HashMap<>();
        // With no flow check set, proceedFlow answers false.
        assertFalse(config.proceedFlow(app, "ocr", "{}", req));
        List<Object> seen = new ArrayList<>();
        config.setFlowCheck((context, key, jsonParam, map) -> {
            seen.add(context);
            seen.add(key);
            seen.add(jsonParam);
            seen.add(map);
            return true;
        });
        assertTrue(config.proceedFlow(app, "ocr", "{}", req));
        // The flow check receives the four arguments unchanged, in order, and its answer is
        // returned.
        assertEquals(List.of(app, "ocr", "{}", req), seen);
    }

    @Test
    public void customUiMessageTellsWhyAMessageIsRefused() {
        // A JSON object message gives null; an array or non-JSON text gives a non-null reason.
        assertNull(config.getCustomUiMessage(1, "{\"title\":\"t\"}"));
        assertNotNull(config.getCustomUiMessage(1, "[1]"));
        assertNotNull(config.getCustomUiMessage(2, "not json"));
        // Each call records customContent with type ui and the given type, here 2.
        assertTrue(flushedLog().contains("customContent type=ui paramType=2"));

        // The UI cache returns the same object for the same type and message.
        assertSame(UiConfigManager.buildConfig(1, "[1]"), UiConfigManager.buildConfig(1, "[1]"));
        Object before = UiConfigManager.buildConfig(1, "[1]");
        // A null wish config leaves the cache alone, while a non-null one clears it.
        config.setWishConfig(null);
        assertSame(before, UiConfigManager.buildConfig(1, "[1]"));
        config.setWishConfig(new WishConfig());
        assertNotSame(before, UiConfigManager.buildConfig(1, "[1]"));
    }

    /**
     * Page extends both marker interfaces, so one class fits the loading, liveness and action
     * setters.
     */
    interface Page extends IDTFragment, IDTLoadingFragment {
    }

    @Test
    public void customPagesAreKeptAndRecorded() {
        // The setters store their classes as given; the ui class need not implement any interface.
        config.setLoadingFragmentClass(Page.class);
        config.setLivenessClass(Page.class);
        config.setActionClass(Page.class);
        config.setUiClass(String.class);
        assertSame(Page.class, config.getLoadingFragmentClass());
        assertSame(Page.class, config.getLivenessClass());
        assertSame(Page.class, config.getActionClass());
        assertSame(String.class, config.getUiClass());
        // Only the loading class, recorded as guide, and the liveness class produce customContent
        // records; the action and ui classes produce none.
        assertEquals("customContent type=guide msg=" + Page.class.getName() + "\n"
                + "customContent type=liveness msg=" + Page.class.getName() + "\n", flushedLog());
    }

    @Test
    public void resetClearsTheSessionAndKeepsTheSetup() throws Exception {
        // Fills both session and setup state, so the test can check which of the two reset keeps.
        Protocol protocol = protocol();
        config.setProtocol(protocol);
        config.setAppContext(app);
        config.setPlatform("other");
        config.setAppKey("key");
        config.setRetryLimit(3);
        config.setCollectCount(4);
        config.setBizId("id");
        config.putExtraParam("k", "v");
        config.setStartTime(9);
        config.setSimpleMode(true);
        config.setBizStatus("running");
        config.setOssConfig(new OSSConfig());
        // These calls fill the expiry and liveness caches, so the test can see reset clear them.
        config.getOssExpiresAt();
        config.isNearFarLiveness();
        config.setLivenessClass(Page.class);
        // Caches a UI config that reset must drop.
        Object ui = UiConfigManager.buildConfig(1, "{}");

        config.reset();
        // reset clears the session: the callback, pages, extras and ids, the start time, modes,
        // status, cached storage config and the UI cache.
        assertNull(config.resultCallback);
        assertNull(config.getLivenessClass());
        assertNull(config.getExtraParam("k"));
        // After reset the business id is the empty string, not null.
        assertEquals("", config.getBizId());
        assertEquals(0, config.getStartTime());
        assertFalse(config.isSimpleMode());
        assertEquals("init", config.getBizStatus());
        assertNull(config.getCachedOssConfig());
        assertEquals(-1, config.ossExpiresAt);
        // A liveness mode of -1 means it will be decided again on the next call.
        assertEquals(-1, config.livenessMode);
        assertNotSame(ui, UiConfigManager.buildConfig(1, "{}"));

        // The protocol, app context, platform, app key and the two limits survive reset.
        assertSame(protocol, config.protocol);
        assertSame(app, config.getAppContext());
        assertFalse(config.isAntPlatform());
        assertEquals("key", config.getAppKey());
        assertEquals(3, config.getRetryLimit());
        assertEquals(4, config.getCollectCount());
    }

    @Test
    public void extrasAreStoredAndMerged() {
        // An extra with a null key is dropped, and reading a null key gives null.
        config.putExtraParam("k", "v");
        config.putExtraParam(null, "dropped");
        assertEquals("v", config.getExtraParam("k"));
        assertNull(config.getExtraParam(null));
        // Later JSON is merged over earlier JSON, so for key "b" the second value, 2, replaces 1.
        config.addExtraJson(JSON.parseObject("{\"a\":1,\"b\":1}"));
        config.addExtraJson(JSON.parseObject("{\"b\":2}"));
        assertEquals(JSON.parseObject("{\"a\":1,\"b\":2}"), config.getExtraJson());
    }

    @Test
    public void setPlatformMovesTheLogFile() throws Exception {
        // The default platform is "ant" until setPlatform changes it.
        config.setAppContext(app);
        assertTrue(config.isAntPlatform());
        RecordService.NEED_FILE_LOG = true;
        // setPlatform points the log file at the new name, so later records go to other.log.
        config.setPlatform("other");
        assertFalse(config.isAntPlatform());
        // Key/value pairs are written as key=value after the event, and each file line starts with
        // the record's level.
        RecordService.getInstance().recordEvent(3, "first", "k", "v");
        RecordService.getInstance().recordEvent(2, "second");
        File file = new File(new File(app.getFilesDir(), RecordService.LOG_DIR), "other.log");
        assertEquals(List.of("3 first k=v", "2 second"), Files.readAllLines(file.toPath()));
        // Flushing sends the same texts to the Android log, without the level.
        assertEquals("first k=v\nsecond\n", flushedLog());
        // Level 3 is Log.DEBUG, so the first record is logged at debug level.
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag(RecordService.TAG).get(0).type);
    }

    @Test
    public void plainSettingsKeepTheirRules() {
        // Either local mode or simple mode counts as offline.
        assertFalse(config.isOfflineMode());
        config.setLocalMode(true);
        assertTrue(config.isOfflineMode());
        config.setLocalMode(false);
        config.setSimpleMode(true);
        assertTrue(config.isOfflineMode());

        // A zero or negative retry limit or collect count falls back to 20.
        config.setRetryLimit(0);
        config.setCollectCount(-1);
        assertEquals(20, config.getRetryLimit());
        assertEquals(20, config.getCollectCount());
        // The start time keeps its first value, so the second call is ignored.
        config.setStartTime(5);
        config.setStartTime(6);
        assertEquals(5, config.getStartTime());
        // The business status is "init" until it is set.
        assertEquals("init", config.getBizStatus());
        config.setBizStatus("done");
        assertEquals("done", config.getBizStatus());
    }
}
