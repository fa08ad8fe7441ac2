/*
 * Adds no members; instances carry only what BaseResponseModel declares.
 */
package cyvirel.com.model;

public class CouponCodeResult extends BaseResponseModel{
}
