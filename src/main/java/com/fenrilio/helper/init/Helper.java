/*
 * Runs a startup check of the app's registration state. Initialize derives a device key, builds
 * two TextCiphers from it, reads the encrypted status from SecretStore, and then registers,
 * verifies through the gate or reports success directly. The gate's listener reports the outcome
 * to the caller's OnCallBack. All state is static, and reset nulls the gate, the store and both
 * ciphers after an outcome.
 */
package com.fenrilio.helper.init;

import com.fenrilio.helper.app.AppApplication;
import com.fenrilio.helper.http.note.HttpInlet;
import com.fenrilio.helper.http.note.HttpServer;
import com.fenrilio.helper.sign.SignatureTag;
import com.fenrilio.helper.util.UtilApp;

/**
 ********************************************************************************************************
 * <p/><b>@Description</b> <br/>
 *    	调用该类进行相关验证启动 <p/>
 ********************************************************************************************************
 */
public final class Helper {
	
	/**
	 * Listener callbacks read with cipher but write status, license and expiry with derivedCipher.
	 */
	private static AppLauncher gate = new AppLauncher(new StepListener<AppLauncher.LicenseInfo>(){

		/**
		 * 从缓存中恢复授权状态
		 * @param step
		 * @throws Exception
		 */
		@Override
		public void onRestore(int step) throws Exception {
			
			status = cipher.decrypt(store.readStatus());
		}

		/**
		 * 注册成功后更新缓存中的授权状态、授权信息及过期时间
		 * @param passport
		 * @param step
		 * @param licenseInfo
		 * @throws Exception
		 */
		@Override
		public void onRegister(String passport, int step,
				AppLauncher.LicenseInfo licenseInfo) throws Exception {
			
			status = Status.REGISTERED.value();
			// For days "30" the expiry below is now plus 2,592,000,000 ms, and the product is
			// computed in long arithmetic because the first factor is a Long.
			store.writeStatus(derivedCipher.encrypt(status));
			store.writeLicense(derivedCipher.encrypt(licenseInfo.code));
			// 过期时间：当前时间加上授权天数（换算为毫秒）
			store.writeExpiry(derivedCipher.encrypt(
					String.valueOf(System.currentTimeMillis() + Long.valueOf(licenseInfo.days) * 24 * 60 * 60 * 1000)));
			// The server value is built from the HttpServer and HttpInlet annotations on the
			// gate's own class, encoded by Hasher with argument 4.
			store.writeServer(Hasher.encode(((HttpServer) gate.getClass().getAnnotation(HttpServer.class)).value() + ((HttpInlet) gate.getClass().getAnnotation(HttpInlet.class)).value(), 4));
			callback.onSuccess();
			
			reset();
		}

		/**
		 * 检查授权信息后的结果回调，结果为"f"时表示授权失败
		 * @param result
		 * @param step
		 * @throws Exception
		 */
		@Override
		public void onResult(String result, int step) throws Exception {
			
			// Only step 1 can succeed, and any other step reports failure whatever the result.
			if(step == 1) {
				if(result.equals("f")) {
					callback.onFail();
				} else {
					callback.onSuccess();
				}
			} else {
				callback.onFail();
			}
			
			// saveState must run before reset, while store and the ciphers are still set.
			saveState(result);
			reset();
		}
	});
	private static SecretStore store = null;
	private static DeviceInfo device = null;
	private static boolean initialized = false;
	
	static TextCipher cipher = null;
	static TextCipher derivedCipher = null;
	
	private static String status = null;
	static String deviceKey = null;
	private static OnCallBack callback = null;
	
	public static void Initialize(AppApplication application, String passport, OnCallBack listener) {
		
		initialized = true;
		callback = listener;
		gate.apptitle = passport;
		// passtitle is derived from the package name through Hasher with argument 2, while
		// apptitle keeps the passport as given.
		gate.passtitle = Hasher.encode(UtilApp.packageName(application), 2);
		
		device  = new DeviceInfo(application);
		String K= device.getKey();
		deviceKey = K;
		cipher  = new TextCipher(K);
		derivedCipher=new TextCipher(Hasher.derive(K));
		
		store   = new SecretStore(application, device);
		status  = cipher.decrypt(store.readStatus());
		
		// A status other than these three values starts no registration, no verification and no
		// callback.
		if(status.equals(Status.UNREGISTERED.value())) {
			status = Status.PENDING.value();
			gate.register(application);
		} else if(status.equals(Status.PENDING.value())){
			gate.verify(application, 1);
		} else if(status.equals(Status.REGISTERED.value())) {
			// The registered path requires the SignatureTag value on Marker.instance's class to
			// equal the stored signature; a mismatch demotes the status to unregistered and
			// registers again.
			if(Marker.instance.getClass().getAnnotation(SignatureTag.class).value()
					.equals(store.readSignature())) {	
				// The stored expiry is decrypted with cipher and compared as milliseconds since
				// the epoch.
				if(System.currentTimeMillis() > Long.valueOf(cipher.decrypt(store.readExpiry()))) {
					gate.verify(application, 1);
				} else {
					callback.onSuccess();
					// K is not "f", so saveState keeps the current status and only re-encrypts the
					// stored values.
					saveState(K);
					reset();
				}
			} else {
				// The assignment inside the argument updates the in-memory status before it is
				// encrypted and written.
				store.writeStatus(cipher.encrypt(status = Status.UNREGISTERED.value()));
				gate.register(application);
			}
		}
	}
	
	public static String getStatus() {
		return status;
	}
	
	public static boolean isInitialized() {
		return initialized;
	}
	
	private static void saveState(String result) {
		// Each stored value is decrypted with cipher and written back with derivedCipher; the
		// result "f" replaces the status with UNREGISTERED.
		store.writeStatus(derivedCipher.encrypt(result.equals("f")?status=Status.UNREGISTERED.value():cipher.decrypt(store.readStatus())));
		store.writeLicense(derivedCipher.encrypt(cipher.decrypt(store.readLicense())));
		store.writeExpiry(derivedCipher.encrypt(cipher.decrypt(store.readExpiry())));
	}
	
	/**
	 * status, deviceKey, device and callback are not cleared, so getStatus still returns the last
	 * status after reset.
	 */
	private static void reset() {
		gate     = null;
		store    = null;
		cipher   = null;
		derivedCipher = null;
		initialized = false;
	}
	
	private Helper() {}
	
	public interface OnCallBack {
		
		public void onSuccess();
		public void onFail();
	}
}
