/*
 * Subclass of TypeToken whose type argument is fixed to ArrayList<TeamMember>; the processor
 * argument is ignored.
 */
package cn.ixmetec.hxhapp.parse;

import java.util.ArrayList;

import unnamed.TypeToken;
import unnamed.TeamMember;

class OfflineOperationProcessor$2 extends TypeToken<ArrayList<TeamMember>> {
   public OfflineOperationProcessor$2(OfflineOperationProcessor processor) {
   }
}
