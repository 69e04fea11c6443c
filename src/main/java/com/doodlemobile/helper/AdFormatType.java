package com.doodlemobile.helper;

/**
 * 广告格式类型枚举。
 *
 * 用于标记当前广告属于哪一种类型：
 * - Banner（横幅）
 * - Interstitial（插屏）
 * - Video（视频）
 * - OpenPage（开屏）
 * - Native（原生广告）
 */
public enum AdFormatType {
    /**
     * Constants take ordinals in declaration order.
     */
    Banner,
    Interstitial,
    Video,
    OpenPage,
    Native
}
