/*
 * Holds one shared string constant, the tag LoginRepository.
 */
package com.valdato.module_login.repository;

import org.jetbrains.annotations.NotNull;

public final class LoginRepositoryConstants {
    @NotNull
    public static String TAG = "LoginRepository";
}
