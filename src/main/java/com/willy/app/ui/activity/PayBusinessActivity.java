package com.willy.app.ui.activity;

/**
 * 买单 under its older name: the same screen as PayBusinessActivity2 (same layout, keypad and
 * payment). Its own binding, PayBusinessActivity_ViewBinding, wires back, bill detail and confirm.
 */
public class PayBusinessActivity extends PayBusinessActivity2 {
}
