/*
 * Implements every IRegisterCallback method with an empty body, so a listener can extend this
 * class and override only the events it needs. Events it does not override are ignored.
 */
package com.talletia.sdk.register;

import com.talletia.sdk.enumclass.CapablityEnum;

import java.util.List;

/**
 * 注册模块回调接口默认实现
 */
public class BaseRegisterCallback implements IRegisterCallback
{
   /**
    * The parameter names here differ from the interface's names, which has no effect on overriding
    * because Java matches methods on parameter types.
    */
   @Override
   public void zte_CBCliCbLoginFailed(int reason)
   {
   }
   
   @Override
   public void zte_CBCliCbForceLoginOk()
   {
   }

   @Override
   public void zte_CBCliCbServLoginOk()
   {
   }

   @Override
   public void zte_CBNotifyReLogin(int reason)
   {
   }

   @Override
   public void zte_CBServerLinkLost(int reason)
   {
   }

   @Override
   public void zte_CBRCSQueryShareAbilityResult(String id, long result,
         List<CapablityEnum> capList)
   {
   }

   @Override
   public void zte_CBUnRegisterSuccess(boolean unregisterbeforeexit, int status,
         int cause)
   {
   }

   @Override
   public void zte_CBCliCbForceLoginFailed(int reason)
   {
   }

}
