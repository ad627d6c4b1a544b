/*
 * Bukkit plugin entry point that holds a building-status flag and a message-of-the-day list, and
 * registers the protection listener. The static block fills constants and then strings before any
 * lifecycle call. onLoad builds the command handler; onEnable loads the config and registers
 * ProtectionListeners with strings[0] as the bypass permission; onDisable saves the list and
 * unregisters the commands. The listener reads the flag on every event, so setBuildingStatus takes
 * effect at once.
 */
package me.welreza.dev.basecore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.fixeddev.bcm.bukkit.BukkitCommandHandler;
import me.fixeddev.bcm.parametric.providers.ParameterProviderRegistry;
import me.welreza.dev.basecore.Listeners.ProtectionListeners;

import org.bukkit.plugin.java.JavaPlugin;

public final class BaseCore extends JavaPlugin {

    /**
     * Instance initializers run after the static block, so constants[0] is already 1 and the flag
     * starts as true.
     */
    private boolean buildingStatus = constants[0] != 0;
    private BukkitCommandHandler commandHandler;
    private List<String> motd;
    private static String[] strings;
    private static int[] constants;

    @Override
    public void onLoad() {
        commandHandler = new BukkitCommandHandler(getLogger(), null, ParameterProviderRegistry.createRegistry());
    }

    /**
     * Creates the default config only when the file named by strings[3] is missing, then reloads
     * from disk before reading the list stored under strings[4].
     */
    private void loadConfig() {
        File config = new File(getDataFolder(), strings[3]);
        if (!config.exists()) {
            saveDefaultConfig();
        }
        reloadConfig();
        motd = getConfig().getStringList(strings[4]);
        if (motd == null) {
            motd = new ArrayList<>();
        }
    }

    @Override
    public void onEnable() {
        loadConfig();
        saveConfig();

        getServer().getPluginManager().registerEvents(new ProtectionListeners(this, strings[0]), this);
    }

    @Override
    public void onDisable() {
        // Writes the in-memory list under strings[1], so changes made to the list returned by
        // getMotd are saved on shutdown.
        getConfig().set(strings[1], motd);
        saveConfig();
        commandHandler.unregisterAllCommands();
    }

    public void setBuildingStatus(boolean status){
        this.buildingStatus = status;
    }

    public boolean getBuildingStatus(){
        return this.buildingStatus;
    }

    /**
     * Saves at once under strings[2] instead of waiting for onDisable.
     */
    public void setMotd(List<String> motd){
        this.motd = motd;
        getConfig().set(strings[2], motd);
        saveConfig();
    }

    public List<String> getMotd(){
        return this.motd;
    }

    /**
     * constants[2] doubles as the mode passed to Cipher.init, where 2 is Cipher.DECRYPT_MODE, and
     * constants[6] is the 8-byte DES key length.
     */
    static private void initConstants() {
    	constants = new int[7];
    	constants[0] = 1;
    	constants[1] = 0;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 8;
    }

    static private void initStrings() {
    	strings = new String[constants[5]];
    	strings[constants[1]] = decodeXor("", "");
    	strings[constants[0]] = decodeXor("", "");
    	strings[constants[2]] = decodeXor("", "");
    	strings[constants[3]] = decodeXor("", "");
    	strings[constants[4]] = decryptDes("", "");
    }

   static {
	   // initConstants must run first, since initStrings and both decoders index into constants.
	   initConstants();
	   initStrings();
   }

    // Base64-decodes the input, then XORs it with the repeating key
    static private String decodeXor(String encoded, String key) {
        String first = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder secondBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyPos = constants[1];
        for (char c : first.toCharArray()) {
            // The key index wraps by modulo: with a 3-char key, characters 0 to 3 use key chars 0,
            // 1, 2, 0.
            secondBuilder.append((char) (c ^ keyChars[(keyPos++) % keyChars.length]));
        }
        return String.valueOf(secondBuilder);
    }

    // Decrypts Base64 DES data with a key derived from the digest of the seed
    static private String decryptDes(String encoded, String seed) {
        try {
            String instance = "";
            MessageDigest sha = MessageDigest.getInstance(instance);
            byte[] key = sha.digest(seed.getBytes(StandardCharsets.UTF_8));
            key = Arrays.copyOf(key, constants[6]);
            SecretKeySpec keySpec = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure prints the stack trace and returns null, which is then stored in
            // strings[4].
            e.printStackTrace();
        }
        return null;
    }

}
