package lin.comm.tcp;

/**
 * TCP包的状态。应用只用HTTP通信, 尚无代码设置或读取具体状态。
 */
public enum PackageState {
}
