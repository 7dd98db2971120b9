package com.zaldenix.play;

/**
 * @Description 播放器不接受所设置的播放速度时抛出（非受检异常，{@link IJKPlayer} 捕获后把速度恢复为 1.0）
 */
public class ChangeSpeedFailException extends RuntimeException {
}
