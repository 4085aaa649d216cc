package app.security.lock;

import android.text.TextUtils;

import app.common.HexEncoder;
import app.core.ThLogger;
import crypto.Md5Hasher;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils
{
    public static final ThLogger LOG = ThLogger.forClass(HashUtils.class);
    public static final String defaultSalt;

    // Hex of the SHA-1 digest followed by the hex of a second digest of the same bytes.
    public static String hashString(String s)
    {
        if (s == null)
        {
            return null;
        }
        String algorithm = null;
        try
        {
            byte[] bytes = s.getBytes();
            algorithm = "SHA-1";
            byte[] sha1Digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            algorithm = "";
            byte[] secondDigest = MessageDigest.getInstance("").digest(bytes);
            return (new StringBuilder()).append(HexEncoder.encode(sha1Digest)).append(HexEncoder.encode(secondDigest)).toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            LOG.error((new StringBuilder()).append("Failed to encode string because of missing algorithm: ").append(algorithm).toString(), null);
            return null;
        }
    }

    /** Key text of the stored security answer's cipher (see crypto.StringCipher). */
    public static final String ANSWER_KEY = "app_lock_security_answer";

    /** Upper-case hex of the SHA-1 digest of the text: the stored form of a PIN or pattern. */
    public static String hash(String s)
    {
        if (s == null)
        {
            return null;
        }
        try
        {
            return HexEncoder.encode(MessageDigest.getInstance("SHA-1").digest(s.getBytes()));
        }
        catch (NoSuchAlgorithmException e)
        {
            LOG.error("Failed to hash string because of missing algorithm: SHA-1", e);
            return null;
        }
    }

    public static boolean verifyHash(String s, String s1)
    {
        return !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s1) && s1.equals(hashString(s));
    }

    public static boolean matchesHash(String s, String s1)
    {
        return !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s1) && s1.equals(hashString(s));
    }

    static 
    {
        defaultSalt = Md5Hasher.hash(Md5Hasher.seed, "");
    }
}
