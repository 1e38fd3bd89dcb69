{"views": [
  {"name": "pnlHelp", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 480},
  {"name": "Label1", "type": "Label", "left": 5, "top": 10, "width": 310, "height": 50, "parent": "pnlHelp"},
  {"name": "Label8", "type": "Label", "left": 5, "top": 70, "width": 310, "height": 50, "parent": "pnlHelp"},
  {"name": "lblGameplay", "type": "Label", "left": 5, "top": 130, "width": 310, "height": 50, "parent": "pnlHelp"},
  {"name": "Label11", "type": "Label", "left": 5, "top": 190, "width": 310, "height": 50, "parent": "pnlHelp"},
  {"name": "lblScoring", "type": "Label", "left": 5, "top": 250, "width": 310, "height": 50, "parent": "pnlHelp"}
]}
