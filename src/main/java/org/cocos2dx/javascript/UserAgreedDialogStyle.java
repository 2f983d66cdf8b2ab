/*
 * Chooses which consent layout UserAgreedDialog inflates; AppActivity shows PrivacyStyle first.
 */
package org.cocos2dx.javascript;

/**
 * Picks the layout of UserAgreedDialog: protocol_dialog for PermissionStyle, protocol_dialog2 for
 * PrivacyStyle.
 */
public enum UserAgreedDialogStyle {
    PermissionStyle,
    PrivacyStyle
}
