/*
 * Holder of fixed key strings, with a private constructor and a single INSTANCE. Values are
 * capitalized and can differ from the field name: centerLatLng holds "CenterLatlng" and
 * firstLaunch holds "First".
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

public final class StorageKeys {
    private StorageKeys() {
    }

    @NotNull
    public static final StorageKeys INSTANCE = new StorageKeys();
    @NotNull
    public static final String centerLatLng = "CenterLatlng";
    @NotNull
    public static final String userInfo = "UserInfo";
    @NotNull
    public static final String firstLaunch = "First";
    @NotNull
    public static final String agreementPolicy = "AgreementPolicy";
    @NotNull
    public static final String userPickCity = "UserPickCity";


    @NotNull
    public static final String rowSound = "RowSound";
    @NotNull
    public static final String rowShock = "RowShock";
}
