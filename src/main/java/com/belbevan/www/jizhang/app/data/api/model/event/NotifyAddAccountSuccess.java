/*
 * Empty marker event; it carries no data, only its type.
 */
package com.belbevan.www.jizhang.app.data.api.model.event;

public class NotifyAddAccountSuccess {

}
