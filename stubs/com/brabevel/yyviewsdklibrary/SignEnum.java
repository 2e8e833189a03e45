/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): the signing certificates
 * YYSDK.isRightSign accepts. Each constant names the signature (hex of the certificate) that the
 * release is signed with; a package that the package manager reports with another one is refused.
 */
package com.brabevel.yyviewsdklibrary;

public enum SignEnum {
    alijia2021("308201dd30820146a00302010202044e0f5a2b300d06092a864886f70d0101050500");

    private final String signature;

    SignEnum(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }
}
