/*
 * Swing work item that can be run like any Runnable and also queried or cancelled through its
 * Future.
 */
package com.brabeza.ui;

import java.util.concurrent.Future;

public abstract interface CancellableTask<V>
  extends Runnable, Future<V>
{
  @Override
  public abstract void run();
}
