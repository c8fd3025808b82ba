/*
 * Encrypts and decrypts strings with DES and passes ciphertext around as Base64 text. The public
 * String overloads turn text and key into UTF-8 bytes and hand them to the private byte-array
 * methods, which build a DES key from the key bytes and run a Cipher in a single doFinal call.
 * encrypt Base64-encodes the cipher output, and decrypt Base64-decodes its input first. The
 * one-argument overloads fall back to defaultKey. Every call builds a fresh key and Cipher, so
 * calls share no state.
 */
package com.galrabex.ad.utils;

import android.os.Build;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class AdDESUtil {
    public static String msg = "dPzSiK8LZKsfWn6jpWCRc58uaDlkP8KB5a10mhJaHxgJKq3v+7ETkhwOYE8fNcnktf0xc2wm+JU=";

    /**
     * DESKeySpec reads only the first 8 bytes of the UTF-8 key and throws when fewer than 8 are
     * given.
     */
    private static final String defaultKey = "YOUR_DES_KEY";

    /**
     * 字符串 DES 加密
     */
    public static String encrypt( String src ) throws Exception {
        return encrypt( src, defaultKey );
    }

    /**
     * 字符串 DES 解密
     */
    public static String decrypt( String res ) throws IOException, Exception {
        return decrypt( res, defaultKey );
    }

    private static final String DES = "DES";

    private static final String CHARSET = "UTF-8";


    /**
     * Description 根据键值进行加密
     *
     * @param key  加密键byte数组
     */
    private static byte[] encrypt( byte[] data, byte[] key ) throws Exception {
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec( key );

        // 创建一个密钥工厂，然后用它把DESKeySpec转换成
        // 一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance( DES );
        // Decrypt must build its key the same way, or round trips fail.
        SecretKey securekey = keyFactory.generateSecret( dks );

        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance( DES );

        // 用密钥初始化Cipher对象
        cipher.init( Cipher.ENCRYPT_MODE, securekey, sr );

        // Encrypts the whole input in one call, using the provider's default mode and padding for
        // the plain "DES" transformation.
        return cipher.doFinal( data );
    }

    /**
     * Description 根据键值进行解密
     *
     * @param key  加密键byte数组
     */
    private static byte[] decrypt( byte[] data, byte[] key ) throws Exception {
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec( key );

        // 创建一个密钥工厂，然后用它把DESKeySpec转换成
        // 一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance( DES );
        SecretKey securekey = keyFactory.generateSecret( dks );

        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance( DES );

        // 用密钥初始化Cipher对象
        cipher.init( Cipher.DECRYPT_MODE, securekey, sr );

        return cipher.doFinal( data );
    }

    /**
     * Description 根据键值进行加密
     *
     * @param key  加密键
     */
    public static String encrypt( String data, String key ) throws Exception {
        String encryptedData = null;
        // Null input returns null instead of throwing, but a null key still throws when its bytes
        // are read.
        if ( data == null ) {
            return null;
        }
        byte[] bt = null;
        bt = encrypt( data.getBytes( CHARSET ), key.getBytes( CHARSET ) );
        // java.util.Base64 is available only from API 26 (O), hence the version check around the
        // encoding.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            encryptedData = new String( Base64.getEncoder().encode( bt ), CHARSET );
        }
        return encryptedData;
    }

    /**
     * Description 根据键值进行解密
     *
     * @param key  加密键
     */
    public static String decrypt( String data, String key ) throws IOException, Exception {
        if ( data == null ) {
            return null;
        }
        byte[] buf = new byte[0];
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            buf = Base64.getDecoder().decode( data.getBytes() );
        }
        // Only the key bytes that were used by encrypt recover the plain text.
        byte[] bt = decrypt( buf, key.getBytes( CHARSET ) );
        // Reads the bytes back as UTF-8, mirroring how encrypt encoded the text.
        return new String( bt, CHARSET );
    }
}
