package com.solrovik.bubbletap;

/**
 * Contains Android permissions defined in the AndroidManifest.xml file.
 */
public final class Manifest {
public static final class permission {
/**
 * Value is the fully qualified name, prefixed with the application package.
 */
public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION="com.solrovik.bubbletap.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
}
}
